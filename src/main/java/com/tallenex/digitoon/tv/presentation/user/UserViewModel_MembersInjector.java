/*
 * Injects fields into a UserViewModel that Dagger did not construct. It sets only the two base
 * view model members through BaseViewModel_MembersInjector and leaves the constructor-supplied
 * repositories alone.
 */
package com.tallenex.digitoon.tv.presentation.user;

import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository;
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserViewModel_MembersInjector implements MembersInjector<UserViewModel> {
  private final Provider<UserPref> userPrefProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public UserViewModel_MembersInjector(Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.userPrefProvider = userPrefProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  /**
   * Each call makes a new injector that holds providers, not resolved values.
   */
  public static MembersInjector<UserViewModel> create(Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new UserViewModel_MembersInjector(userPrefProvider, loginRepositoryProvider);
  }

  @Override
  public void injectMembers(UserViewModel instance) {
    // Both providers are queried on every call, so a repeated injection replaces the earlier
    // values.
    BaseViewModel_MembersInjector.injectUserPref(instance, userPrefProvider.get());
    BaseViewModel_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
  }
}
