/*
 * Static factory methods behind ServiceProvider and ServiceWrapperProvider: the Retrofit-made
 * SubscriptionApi comes first, and wrapService then takes that API as its input.
 */
package app.service.providers;

import app.data.subscription.SubscriptionApi;
import app.data.subscription.SubscriptionRepository;

import retrofit2.Retrofit;

// Provides the subscription API and the repository wrapping it.
public class ServiceModule {
    static SubscriptionApi createService(Retrofit retrofit) {
        return retrofit.create(SubscriptionApi.class);
    }

    /**
     * Builds a new repository on every call, so callers decide any sharing.
     */
    static SubscriptionRepository wrapService(SubscriptionApi api) {
        return new SubscriptionRepository(api);
    }
}
