/*
 * Builds MainViewModel objects on request: get constructs one with no arguments, then sets its
 * UserPref and LoginRepository members from the two stored providers.
 */
package com.tallenex.digitoon.tv.presentation.main;

import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository;
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<UserPref> userPrefProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public MainViewModel_Factory(Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.userPrefProvider = userPrefProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    MainViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectUserPref(instance, userPrefProvider.get());
    BaseViewModel_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    return instance;
  }

  public static MainViewModel_Factory create(Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new MainViewModel_Factory(userPrefProvider, loginRepositoryProvider);
  }

  /**
   * Constructs without setting the base members, so a caller using it directly must inject them
   * afterwards.
   */
  public static MainViewModel newInstance() {
    return new MainViewModel();
  }
}
