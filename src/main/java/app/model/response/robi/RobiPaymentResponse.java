package app.model.response.robi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RobiPaymentResponse {

    /**
     * May be null; check it before opening it as a URL.
     */
    @Expose
    @SerializedName("robiPaymentUrl")
    public String robiPaymentUrl;

}
