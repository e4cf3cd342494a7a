package app.model.response;

import d.a.e.x.a_2;
import d.a.e.x.c_2;

public class StringResponse {
    /**
     * Separate fields for "results" and "result"; either may be null.
     */
    @a_2
    @c_2("results")
    public String results;

    @a_2
    @c_2("result")
    public String result;
}
