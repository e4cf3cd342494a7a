package app.model.response.robi;

import d.a.e.x.a_2;
import d.a.e.x.c_2;

public class RobiPaymentResponse {

    /**
     * May be null; check it before opening it as a URL.
     */
    @a_2
    @c_2("robiPaymentUrl")
    public String robiPaymentUrl;

}
