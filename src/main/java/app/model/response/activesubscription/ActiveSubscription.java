/*
 * Gson model of one active subscription, read from capitalised JSON keys into plain public fields,
 * and Serializable so Java serialization can carry it whole.
 */
package app.model.response.activesubscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActiveSubscription implements Serializable{

    @Expose
    @SerializedName("Id")
    public Integer id;

    @Expose
    @SerializedName("Type")
    public String type;

    @Expose
    @SerializedName("Status")
    public Integer status;

    /**
     * Gson matches the key exactly as spelled here, SubscriptionTitile, so the JSON must use that
     * spelling.
     */
    @Expose
    @SerializedName("SubscriptionTitile")
    public String title;

    @Expose
    @SerializedName("SubscriptionDetails")
    public String details;

    @Expose
    @SerializedName("Packages")
    public String packages;

}
