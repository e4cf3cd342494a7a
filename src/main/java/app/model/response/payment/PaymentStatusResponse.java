package app.model.response.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model that reads the reply's "status" member as a plain string.
 */
public class PaymentStatusResponse {
    @Expose
    @SerializedName("status")
    public String status;
}
