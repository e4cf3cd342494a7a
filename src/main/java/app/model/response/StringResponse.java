/*
 * Gson model with two separate string slots, filled from a JSON "results" or "result" member.
 */
package app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StringResponse {
    @Expose
    @SerializedName("results")
    public String results;

    @Expose
    @SerializedName("result")
    public String result;
}
