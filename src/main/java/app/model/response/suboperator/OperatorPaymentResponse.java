/*
 * Gson model holding the payment page URL that the JSON key robiPaymentUrl carries.
 */
package app.model.response.suboperator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperatorPaymentResponse {

    @Expose
    @SerializedName("robiPaymentUrl")
    public String paymentUrl;

}
