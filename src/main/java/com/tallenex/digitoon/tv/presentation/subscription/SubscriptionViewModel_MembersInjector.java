/*
 * Injects fields into an already constructed SubscriptionViewModel, for cases where Dagger did not
 * create the instance itself. It sets only the members declared on the base view model, delegating
 * each one to BaseViewModel_MembersInjector. The repository passed to the constructor is left
 * untouched.
 */
package com.tallenex.digitoon.tv.presentation.subscription;

import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository;
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionViewModel_MembersInjector implements MembersInjector<SubscriptionViewModel> {
  private final Provider<UserPref> userPrefProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public SubscriptionViewModel_MembersInjector(Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.userPrefProvider = userPrefProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  /**
   * Returns a new injector on each call; it holds the providers, not resolved values.
   */
  public static MembersInjector<SubscriptionViewModel> create(
      Provider<UserPref> userPrefProvider, Provider<LoginRepository> loginRepositoryProvider) {
    return new SubscriptionViewModel_MembersInjector(userPrefProvider, loginRepositoryProvider);
  }

  @Override
  public void injectMembers(SubscriptionViewModel instance) {
    // Each injectMembers call pulls fresh values from both providers, so injecting the same
    // instance twice overwrites both fields.
    BaseViewModel_MembersInjector.injectUserPref(instance, userPrefProvider.get());
    BaseViewModel_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
  }
}
