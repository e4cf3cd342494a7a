package app.model.response.subscription;

import d.a.e.x.a_2;
import d.a.e.x.c_2;

import java.io.Serializable;

public class Subscription implements Serializable {

    @a_2
    @c_2("Id")
    public Integer id;

    @a_2
    @c_2("Type")
    public String type;

    @a_2
    @c_2("Status")
    public Integer status;

    @a_2
    @c_2("SubscriptionTitile")
    public String title;

    @a_2
    @c_2("SubscriptionDetails")
    public String details;

    /**
     * Amount is a String, not a number; parse it before arithmetic.
     */
    @a_2
    @c_2("Amount")
    public String amount;

}
