/*
 * Gson wrapper that reads the JSON "result" array into a list of ActiveSubscription entries.
 */
package app.model.response.activesubscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActiveSubscriptionsResponse {
    /**
     * Starts as null and stays so when the reply lacks the member.
     */
    @Expose
    @SerializedName("result")
    public List<ActiveSubscription> subscriptions = null;
}
