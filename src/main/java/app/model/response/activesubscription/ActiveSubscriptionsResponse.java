package app.model.response.activesubscription;

import d.a.e.x.a_2;
import d.a.e.x.c_2;

import java.util.List;

public class ActiveSubscriptionsResponse {
    /**
     * Starts null, not empty; callers must handle null and empty lists.
     */
    @a_2
    @c_2("result")
    public List<ActiveSubscription> subscriptions = null;
}
