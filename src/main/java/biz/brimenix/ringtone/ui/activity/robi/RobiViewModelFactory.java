/*
 * Builds RobiViewModel instances from two providers, reading each provider at the moment get is
 * called rather than at construction.
 */
package biz.brimenix.ringtone.ui.activity.robi;

import app.core.ContentViewModel;
import app.data.subscription.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RobiViewModelFactory implements Factory<RobiViewModel> {
  private final Provider<SubscriptionRepository> repositoryProvider;

  private final Provider<ContentViewModel> contentViewModelProvider;

  public RobiViewModelFactory(Provider<SubscriptionRepository> repositoryProvider,
      Provider<ContentViewModel> contentViewModelProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contentViewModelProvider = contentViewModelProvider;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static RobiViewModelFactory create(Provider<SubscriptionRepository> repositoryProvider,
      Provider<ContentViewModel> contentViewModelProvider) {
    return new RobiViewModelFactory(repositoryProvider, contentViewModelProvider);
  }

  @Override
  public RobiViewModel get() {
    // Each call returns a new view model with a fresh lookup of its repository and content view
    // model.
    return new RobiViewModel(repositoryProvider.get(), contentViewModelProvider.get());
  }
}
