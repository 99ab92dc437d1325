/*
 * Builds AccountViewModel instances for Dagger. The token repository goes through the constructor,
 * and then the user preferences and login repository are set on the inherited BaseViewModel
 * fields. Each get call asks all three providers again, so whether instances are shared depends on
 * the providers' scope.
 */
package com.tallenex.digitoon.tv.presentation.account;

import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository;
import com.tallenex.digitoon.tv.data.repository.token.TokenRepository;
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<UserPref> userPrefProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public AccountViewModel_Factory(Provider<TokenRepository> tokenRepositoryProvider,
      Provider<UserPref> userPrefProvider, Provider<LoginRepository> loginRepositoryProvider) {
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.userPrefProvider = userPrefProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public AccountViewModel get() {
    // Construction must come first, because the two field injections below need an existing
    // instance to write into.
    AccountViewModel instance = newInstance(tokenRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectUserPref(instance, userPrefProvider.get());
    BaseViewModel_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    return instance;
  }

  public static AccountViewModel_Factory create(
      Provider<TokenRepository> tokenRepositoryProvider, Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new AccountViewModel_Factory(tokenRepositoryProvider, userPrefProvider, loginRepositoryProvider);
  }

  // Returns a view model whose BaseViewModel fields are still unset; callers must inject them
  // afterwards, as get does.
  public static AccountViewModel newInstance(TokenRepository tokenRepository) {
    return new AccountViewModel(tokenRepository);
  }
}
