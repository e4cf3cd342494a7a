/*
 * Turns a Retrofit into a BkashApi and wraps that API in a new BkashRepository. ApiClientFactory
 * and ApiRepositoryFactory call these methods.
 */
package app.di.network;

import app.repository.bkash.BkashApi;
import app.repository.bkash.BkashRepository;

import retrofit2.Retrofit;

public class NetworkModule {

    static BkashApi provideApiClient(final Retrofit retrofit) {
        return retrofit.create(BkashApi.class);
    }

    static BkashRepository provideApiRepository(BkashApi bkashApi) {
        return new BkashRepository(bkashApi);
    }
}
