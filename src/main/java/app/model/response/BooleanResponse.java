/*
 * Gson model for a JSON reply whose only member is a boolean result.
 */
package app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BooleanResponse {

    @Expose
    @SerializedName("result")
    public Boolean result;
}
