package biz.brimenix.ringtone.ui.activity.bkash;

import app.core.ContentViewModel;

import app.repository.bkash.BkashRepository;

import e.b.c_2;

import g.a.a_2;

public final class BkashViewModel_Factory implements c_2<BkashViewModel> {
  private final a_2<BkashRepository> repositoryProvider;

  private final a_2<ContentViewModel> localStoreProvider;

  public BkashViewModel_Factory(a_2<BkashRepository> repositoryProvider,
      a_2<ContentViewModel> localStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public BkashViewModel get() {
    return new BkashViewModel(repositoryProvider.get(), localStoreProvider.get());
  }

  public static BkashViewModel_Factory create(a_2<BkashRepository> repositoryProvider,
      a_2<ContentViewModel> localStoreProvider) {
    return new BkashViewModel_Factory(repositoryProvider, localStoreProvider);
  }
}
