/*
 * Gson model holding one URL string from the reply's bkashPaymentUrl member.
 */
package app.model.response.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BkashPaymentResponse {

    @Expose
    @SerializedName("bkashPaymentUrl")
    public String bkashPaymentUrl;

}
