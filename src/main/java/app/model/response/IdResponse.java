package app.model.response;

import d.a.e.x.a_2;
import d.a.e.x.c_2;

public class IdResponse {

    /**
     * Boxed and may be null; check before unboxing to int.
     */
    @a_2
    @c_2("id")
    public Integer identifier;

}
