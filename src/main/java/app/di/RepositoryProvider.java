/*
 * Builds a LogRepository from Retrofit and UserPrefs: get() resolves the Retrofit instance, then
 * the UserPrefs, and passes both to provideRepository, which delegates to
 * AppProviders.createLogRepository and rejects a null result.
 */
package app.di;

import app.prefs.UserPrefs;
import app.repository.log.LogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RepositoryProvider implements Factory<LogRepository> {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Named for a cache but holds UserPrefs, read from the same SharedPreferences store.
   */
  private final Provider<UserPrefs> prefsCacheProvider;

  public RepositoryProvider(
      Provider<Retrofit> retrofitProvider,
      Provider<UserPrefs> prefsCacheProvider) {
    this.retrofitProvider = retrofitProvider;
    this.prefsCacheProvider = prefsCacheProvider;
  }

  public static RepositoryProvider create(
      Provider<Retrofit> retrofitProvider,
      Provider<UserPrefs> prefsCacheProvider) {
    return new RepositoryProvider(retrofitProvider, prefsCacheProvider);
  }

  public static LogRepository provideRepository(
      Retrofit retrofit, UserPrefs userPrefs) {
    // The repository's LogApi is created from this Retrofit, so it inherits the base URL,
    // converter and the OkHttpClient's interceptors.
    LogRepository repository =
        AppProviders.createLogRepository(retrofit, userPrefs);
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  @Override
  public LogRepository get() {
    return provideRepository(
        retrofitProvider.get(),
        prefsCacheProvider.get());
  }
}
