/*
 * Gson model pairing a numeric Id with an MSISDN string, both read from capitalised JSON keys.
 */
package app.model.response.msisdn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MsisdnInfo {

    @Expose
    @SerializedName("Id")
    public Integer id;

    @Expose
    @SerializedName("MSISDN")
    public String msisdn;

}
