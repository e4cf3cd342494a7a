package app.di;

import app.prefs.UserPrefs;
import app.repository.log.LogRepository;

public final class RepositoryProvider implements e.b.c_2<LogRepository> {
  private final g.a.a_2<k.s> retrofitProvider;

  private final g.a.a_2<UserPrefs> prefsCacheProvider;

  public RepositoryProvider(
      g.a.a_2<k.s> retrofitProvider,
      g.a.a_2<UserPrefs> prefsCacheProvider) {
    this.retrofitProvider = retrofitProvider;
    this.prefsCacheProvider = prefsCacheProvider;
  }

  public static RepositoryProvider create(
      g.a.a_2<k.s> retrofitProvider,
      g.a.a_2<UserPrefs> prefsCacheProvider) {
    return new RepositoryProvider(retrofitProvider, prefsCacheProvider);
  }

  public static LogRepository provideRepository(
      k.s retrofit, UserPrefs userPrefs) {
    LogRepository repository =
        AppProviders.createRepository(retrofit, userPrefs);
    e.b.e_2.c(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  @Override
  public LogRepository get() {
    return provideRepository(
        retrofitProvider.get(),
        prefsCacheProvider.get());
  }
}
