/*
 * Gson wrapper that reads the JSON "result" array into Subscription objects; the list stays null
 * without it.
 */
package app.model.response.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionListResponse {
    @Expose
    @SerializedName("result")
    public List<Subscription> subscriptions = null;
}
