/*
 * Gson model of one subscription offer; beside the fields ActiveSubscription has, it also reads an
 * Amount, and it is Serializable.
 */
package app.model.response.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Subscription implements Serializable {

    @Expose
    @SerializedName("Id")
    public Integer id;

    @Expose
    @SerializedName("Type")
    public String type;

    @Expose
    @SerializedName("Status")
    public Integer status;

    @Expose
    @SerializedName("SubscriptionTitile")
    public String title;

    @Expose
    @SerializedName("SubscriptionDetails")
    public String details;

    /**
     * Amount arrives as a string, so arithmetic on it needs parsing first.
     */
    @Expose
    @SerializedName("Amount")
    public String amount;

    @Expose
    @SerializedName("Packages")
    public String packages;

}
