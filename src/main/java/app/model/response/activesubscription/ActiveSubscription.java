package app.model.response.activesubscription;

import d.a.e.x.a_2;
import d.a.e.x.c_2;

import java.io.Serializable;

public class ActiveSubscription implements Serializable{

    @a_2
    @c_2("Id")
    public Integer id;

    @a_2
    @c_2("Type")
    public String type;

    /**
     * Use equals: == on Integer compares references outside -128 to 127.
     */
    @a_2
    @c_2("Status")
    public Integer status;

    @a_2
    @c_2("SubscriptionTitile")
    public String title;

    @a_2
    @c_2("SubscriptionDetails")
    public String details;

}
