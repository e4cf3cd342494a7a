package app.report.providers;

import app.data.profile.ProfileApi;
import app.data.profile.ProfileRepository;

import retrofit2.Retrofit;

// Provides the profile API and the repository wrapping it.
public class ReportModule {
    static ProfileApi createService(Retrofit retrofit) {
        return retrofit.create(ProfileApi.class);
    }

    /**
     * Builds a new repository on every call; nothing here caches it.
     */
    static ProfileRepository wrapService(ProfileApi api) {
        return new ProfileRepository(api);
    }
}
