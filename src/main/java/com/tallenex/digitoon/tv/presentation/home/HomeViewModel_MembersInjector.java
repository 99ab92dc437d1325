/*
 * Fills the UserPref and LoginRepository members of a HomeViewModel that already exists, without
 * constructing it, by passing each one to BaseViewModel_MembersInjector. create() wraps the two
 * providers, and each injectMembers call asks each provider once, so both fields are set again on
 * every call.
 */
package com.tallenex.digitoon.tv.presentation.home;

import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository;
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<UserPref> userPrefProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public HomeViewModel_MembersInjector(Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.userPrefProvider = userPrefProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  public static MembersInjector<HomeViewModel> create(Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new HomeViewModel_MembersInjector(userPrefProvider, loginRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    // UserPref is set before LoginRepository, which is the same order HomeViewModel_Factory.get()
    // uses after construction.
    BaseViewModel_MembersInjector.injectUserPref(instance, userPrefProvider.get());
    BaseViewModel_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
  }
}
