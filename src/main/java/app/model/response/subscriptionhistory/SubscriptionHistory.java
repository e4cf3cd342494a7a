package app.model.response.subscriptionhistory;

import d.a.e.x.a_2;
import d.a.e.x.c_2;

import java.io.Serializable;

public class SubscriptionHistory implements Serializable{

    @a_2
    @c_2("Id")
    public Integer id;

    /**
     * Boxed and may be null; check before unboxing to int.
     */
    @a_2
    @c_2("Status")
    public Integer status;

    @a_2
    @c_2("SubscriptionTitile")
    public String title;

}
