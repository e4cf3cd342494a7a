/*
 * Gson wrapper reading the JSON "result" array into SubscriptionHistory entries; the list stays
 * null without it.
 */
package app.model.response.subscriptionhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionHistoryResponse {
    @Expose
    @SerializedName("result")
    public List<SubscriptionHistory> subscriptions = null;
}
