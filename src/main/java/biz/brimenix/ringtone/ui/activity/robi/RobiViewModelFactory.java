package biz.brimenix.ringtone.ui.activity.robi;

import app.core.ContentViewModel;
import app.data.subscription.SubscriptionRepository;

import e.b.c_2;

import g.a.a_2;

public final class RobiViewModelFactory implements c_2<RobiViewModel> {
  private final a_2<SubscriptionRepository> repositoryProvider;

  private final a_2<ContentViewModel> userProvider;

  public RobiViewModelFactory(a_2<SubscriptionRepository> repositoryProvider,
      a_2<ContentViewModel> userProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userProvider = userProvider;
  }

  public static RobiViewModelFactory create(a_2<SubscriptionRepository> repositoryProvider,
      a_2<ContentViewModel> userProvider) {
    return new RobiViewModelFactory(repositoryProvider, userProvider);
  }

  @Override
  public RobiViewModel get() {
    return new RobiViewModel(repositoryProvider.get(), userProvider.get());
  }
}
