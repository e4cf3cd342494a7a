package app.model.response.robi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RobiPaymentDetails {

    @Expose
    @SerializedName("reference")
    public String reference;

    /**
     * Leading underscore because package is a reserved Java keyword.
     */
    @Expose
    @SerializedName("package")
    public String _package;

    @Expose
    @SerializedName("cycle")
    public String cycle;

}
