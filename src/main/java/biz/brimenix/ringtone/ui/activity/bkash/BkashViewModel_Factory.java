/*
 * Dagger factory that builds a BkashViewModel by asking its two providers for a repository and a
 * content view model on every get call.
 */
package biz.brimenix.ringtone.ui.activity.bkash;

import app.core.ContentViewModel;

import app.repository.bkash.BkashRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BkashViewModel_Factory implements Factory<BkashViewModel> {
  private final Provider<BkashRepository> repositoryProvider;

  private final Provider<ContentViewModel> contentViewModelProvider;

  public BkashViewModel_Factory(Provider<BkashRepository> repositoryProvider,
      Provider<ContentViewModel> contentViewModelProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contentViewModelProvider = contentViewModelProvider;
  }

  @Override
  public BkashViewModel get() {
    return new BkashViewModel(repositoryProvider.get(), contentViewModelProvider.get());
  }

  /**
   * create only wraps the providers; nothing is resolved until get runs.
   */
  public static BkashViewModel_Factory create(Provider<BkashRepository> repositoryProvider,
      Provider<ContentViewModel> contentViewModelProvider) {
    return new BkashViewModel_Factory(repositoryProvider, contentViewModelProvider);
  }
}
