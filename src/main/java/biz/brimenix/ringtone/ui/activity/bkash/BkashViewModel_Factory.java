package biz.brimenix.ringtone.ui.activity.bkash;

import app.core.ContentViewModel;

import app.repository.bkash.BkashRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkashViewModel_Factory implements Factory<BkashViewModel> {
  private final Provider<BkashRepository> repositoryProvider;

  private final Provider<ContentViewModel> localStoreProvider;

  public BkashViewModel_Factory(Provider<BkashRepository> repositoryProvider,
      Provider<ContentViewModel> localStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public BkashViewModel get() {
    return new BkashViewModel(repositoryProvider.get(), localStoreProvider.get());
  }

  public static BkashViewModel_Factory create(Provider<BkashRepository> repositoryProvider,
      Provider<ContentViewModel> localStoreProvider) {
    return new BkashViewModel_Factory(repositoryProvider, localStoreProvider);
  }
}
