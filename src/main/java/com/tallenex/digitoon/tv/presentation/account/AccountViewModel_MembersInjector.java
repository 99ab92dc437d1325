/*
 * Fills in the inherited BaseViewModel fields of an existing AccountViewModel by delegating to the
 * BaseViewModel_MembersInjector helpers. Only those two fields are injected, and the same pair of
 * steps also runs inside AccountViewModel_Factory.get.
 */
package com.tallenex.digitoon.tv.presentation.account;

import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository;
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountViewModel_MembersInjector implements MembersInjector<AccountViewModel> {
  private final Provider<UserPref> userPrefProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public AccountViewModel_MembersInjector(Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.userPrefProvider = userPrefProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  public static MembersInjector<AccountViewModel> create(Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new AccountViewModel_MembersInjector(userPrefProvider, loginRepositoryProvider);
  }

  @Override
  public void injectMembers(AccountViewModel instance) {
    // Each call fetches fresh values from both providers and overwrites any values set earlier on
    // the instance.
    BaseViewModel_MembersInjector.injectUserPref(instance, userPrefProvider.get());
    BaseViewModel_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
  }
}
