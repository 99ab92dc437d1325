/*
 * Builds SubscriptionViewModel instances for Dagger in two stages. The SubscriptionRepository goes
 * through the constructor, then UserPref and LoginRepository are set as fields inherited from the
 * base view model. The providers are only stored until get is called, and each call resolves all
 * three again, so whether instances are shared depends on how each provider is scoped.
 */
package com.tallenex.digitoon.tv.presentation.subscription;

import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository;
import com.tallenex.digitoon.tv.data.repository.subscription.SubscriptionRepository;
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<UserPref> userPrefProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public SubscriptionViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.userPrefProvider = userPrefProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // Construction has to come first, because the base-class members can only be injected into an
    // object that already exists.
    SubscriptionViewModel instance = newInstance(subscriptionRepositoryProvider.get());
    // These two injections match SubscriptionViewModel_MembersInjector, so a view model is set up
    // the same way on both paths.
    BaseViewModel_MembersInjector.injectUserPref(instance, userPrefProvider.get());
    BaseViewModel_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no dependency is resolved until get runs.
   */
  public static SubscriptionViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserPref> userPrefProvider, Provider<LoginRepository> loginRepositoryProvider) {
    return new SubscriptionViewModel_Factory(subscriptionRepositoryProvider, userPrefProvider, loginRepositoryProvider);
  }

  /**
   * Skips member injection, so a view model built here has no UserPref or LoginRepository until
   * they are injected separately.
   */
  public static SubscriptionViewModel newInstance(
      SubscriptionRepository subscriptionRepository) {
    return new SubscriptionViewModel(subscriptionRepository);
  }
}
