package biz.brimenix.ringtone.ui.activity.robi;

import app.core.ContentViewModel;
import app.data.subscription.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RobiViewModelFactory implements Factory<RobiViewModel> {
  private final Provider<SubscriptionRepository> repositoryProvider;

  private final Provider<ContentViewModel> userProvider;

  public RobiViewModelFactory(Provider<SubscriptionRepository> repositoryProvider,
      Provider<ContentViewModel> userProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userProvider = userProvider;
  }

  public static RobiViewModelFactory create(Provider<SubscriptionRepository> repositoryProvider,
      Provider<ContentViewModel> userProvider) {
    return new RobiViewModelFactory(repositoryProvider, userProvider);
  }

  @Override
  public RobiViewModel get() {
    return new RobiViewModel(repositoryProvider.get(), userProvider.get());
  }
}
