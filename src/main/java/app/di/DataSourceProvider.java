package app.di;

import app.logging.LogController;
import app.repository.log.LogRepository;

public final class DataSourceProvider implements e.b.c_2<LogController> {
  private final g.a.a_2<LogRepository> repositoryProvider;

  public DataSourceProvider(g.a.a_2<LogRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static DataSourceProvider create(g.a.a_2<LogRepository> repositoryProvider) {
    return new DataSourceProvider(repositoryProvider);
  }

  public static LogController provideDataSource(LogRepository repository) {
    LogController controller = AppProviders.createDataSource(repository);
    e.b.e_2.c(controller, "Cannot return null from a non-@Nullable @Provides method");
    return controller;
  }

  @Override
  public LogController get() {
    return provideDataSource(repositoryProvider.get());
  }
}
