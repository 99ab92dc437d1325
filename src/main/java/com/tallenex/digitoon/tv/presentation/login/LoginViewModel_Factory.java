/*
 * Builds LoginViewModel instances for Dagger: get() constructs one through newInstance with a
 * UserRepository, then sets its UserPref and LoginRepository members through
 * BaseViewModel_MembersInjector before returning it. Each get() call creates a new view model and
 * asks each of the three providers once.
 */
package com.tallenex.digitoon.tv.presentation.login;

import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository;
import com.tallenex.digitoon.tv.data.repository.user.UserRepository;
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserPref> userPrefProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public LoginViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserPref> userPrefProvider, Provider<LoginRepository> loginRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userPrefProvider = userPrefProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Construction must come first because the two member injections below run on the finished
    // object, so the LoginViewModel constructor can use UserRepository but not yet UserPref or
    // LoginRepository.
    LoginViewModel instance = newInstance(userRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectUserPref(instance, userPrefProvider.get());
    BaseViewModel_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    return instance;
  }

  public static LoginViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginViewModel_Factory(userRepositoryProvider, userPrefProvider, loginRepositoryProvider);
  }

  /**
   * Passes only the constructor argument, so the returned object has no base members set.
   */
  public static LoginViewModel newInstance(UserRepository userRepository) {
    return new LoginViewModel(userRepository);
  }
}
