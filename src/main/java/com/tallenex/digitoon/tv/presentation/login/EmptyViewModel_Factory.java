/*
 * Builds EmptyViewModel instances for Dagger: get() calls the no-argument constructor through
 * newInstance, then sets UserPref and LoginRepository through BaseViewModel_MembersInjector. Each
 * get() returns a new view model and asks both providers once.
 */
package com.tallenex.digitoon.tv.presentation.login;

import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository;
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmptyViewModel_Factory implements Factory<EmptyViewModel> {
  private final Provider<UserPref> userPrefProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public EmptyViewModel_Factory(Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.userPrefProvider = userPrefProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public EmptyViewModel get() {
    // The constructor takes no dependencies, so the two base members set below are the only
    // injected values, and neither exists while the constructor runs.
    EmptyViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectUserPref(instance, userPrefProvider.get());
    BaseViewModel_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    return instance;
  }

  public static EmptyViewModel_Factory create(Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new EmptyViewModel_Factory(userPrefProvider, loginRepositoryProvider);
  }

  /**
   * Returns an instance with no members injected.
   */
  public static EmptyViewModel newInstance() {
    return new EmptyViewModel();
  }
}
