package app.model.response.payment;

import d.a.e.x.a_2;
import d.a.e.x.c_2;

public class BkashPaymentResponse {

    /**
     * May be null; check it before opening it as a URL.
     */
    @a_2
    @c_2("bkashPaymentUrl")
    public String bkashPaymentUrl;

}
