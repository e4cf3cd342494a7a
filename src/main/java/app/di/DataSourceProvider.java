/*
 * Turns a LogRepository into a LogController: get() resolves the repository first, then
 * provideDataSource delegates to AppProviders.createLogController and fails with
 * NullPointerException on a null result.
 */
package app.di;

import app.logging.LogController;
import app.repository.log.LogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataSourceProvider implements Factory<LogController> {
  /**
   * Queried once per get(); each get() therefore yields a new LogController around whatever
   * repository this provider returns.
   */
  private final Provider<LogRepository> repositoryProvider;

  public DataSourceProvider(Provider<LogRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static DataSourceProvider create(Provider<LogRepository> repositoryProvider) {
    return new DataSourceProvider(repositoryProvider);
  }

  public static LogController provideDataSource(LogRepository repository) {
    LogController controller = AppProviders.createLogController(repository);
    Preconditions.checkNotNull(controller, "Cannot return null from a non-@Nullable @Provides method");
    return controller;
  }

  @Override
  public LogController get() {
    return provideDataSource(repositoryProvider.get());
  }
}
