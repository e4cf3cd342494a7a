package app.model.response.payment;

import d.a.e.x.a_2;
import d.a.e.x.c_2;

public class PaymentStatusResponse {
    /**
     * Compare with constant.equals(status), since status may be null.
     */
    @a_2
    @c_2("status")
    public String status;
}
