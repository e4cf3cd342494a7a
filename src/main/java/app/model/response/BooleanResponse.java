package app.model.response;

import d.a.e.x.a_2;
import d.a.e.x.c_2;

public class BooleanResponse {

    /**
     * Boxed and possibly null; test against Boolean.TRUE rather than unboxing.
     */
    @a_2
    @c_2("result")
    public Boolean result;
}
