package app.model.response.msisdn;

import d.a.e.x.a_2;
import d.a.e.x.c_2;

public class MsisdnInfo {

    @a_2
    @c_2("Id")
    public Integer id;

    /**
     * A String keeps leading zeros or a plus sign that numbers drop.
     */
    @a_2
    @c_2("MSISDN")
    public String msisdn;

}
