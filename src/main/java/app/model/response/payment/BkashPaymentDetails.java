package app.model.response.payment;

import d.a.e.x.a_2;
import d.a.e.x.c_2;

public class BkashPaymentDetails {

    @a_2
    @c_2("reference")
    public String reference;

    /**
     * Leading underscore because package is a reserved Java keyword.
     */
    @a_2
    @c_2("package")
    public String _package;

    @a_2
    @c_2("cycle")
    public String cycle;

}
