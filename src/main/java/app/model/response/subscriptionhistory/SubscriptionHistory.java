/*
 * Gson model of one subscription history entry, with integer id, status and operator id plus two
 * strings, all from capitalised JSON keys.
 */
package app.model.response.subscriptionhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionHistory implements Serializable{

    @Expose
    @SerializedName("Id")
    public Integer id;

    @Expose
    @SerializedName("Status")
    public Integer status;

    @Expose
    @SerializedName("SubscriptionTitile")
    public String title;

    @Expose
    @SerializedName("OperatorId")
    public Integer operatorId;

    /**
     * Held as one string; Gson does not split it into a list.
     */
    @Expose
    @SerializedName("SubscriptionList")
    public String subscriptionList;

}
