/*
 * Builds UserViewModel instances for Dagger in two stages. UserRepository and TokenRepository go
 * through the constructor, then UserPref and LoginRepository are set as fields inherited from the
 * base view model. The providers are held until get is called, and each call resolves all four
 * again.
 */
package com.tallenex.digitoon.tv.presentation.user;

import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository;
import com.tallenex.digitoon.tv.data.repository.token.TokenRepository;
import com.tallenex.digitoon.tv.data.repository.user.UserRepository;
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<UserPref> userPrefProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public UserViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider, Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.userPrefProvider = userPrefProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public UserViewModel get() {
    // Arguments are evaluated left to right, so the user repository is resolved before the token
    // repository.
    UserViewModel instance = newInstance(userRepositoryProvider.get(), tokenRepositoryProvider.get());
    // Member injection must wait until the object exists; a view model returned before these lines
    // would lack its base dependencies.
    BaseViewModel_MembersInjector.injectUserPref(instance, userPrefProvider.get());
    BaseViewModel_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    return instance;
  }

  public static UserViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider, Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    // Only stores the four providers; nothing is resolved until get.
    return new UserViewModel_Factory(userRepositoryProvider, tokenRepositoryProvider, userPrefProvider, loginRepositoryProvider);
  }

  /**
   * Builds the object from its constructor arguments only, so direct callers must inject the base
   * members themselves, for example with UserViewModel_MembersInjector.
   */
  public static UserViewModel newInstance(UserRepository userRepository,
      TokenRepository tokenRepository) {
    return new UserViewModel(userRepository, tokenRepository);
  }
}
