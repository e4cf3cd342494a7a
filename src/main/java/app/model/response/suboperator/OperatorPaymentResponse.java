package app.model.response.suboperator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperatorPaymentResponse {

    @Expose
    @SerializedName("paymentUrl")
    public String paymentUrl;

}
