/*
 * Fills the UserPref and LoginRepository members of an EmptyViewModel that already exists, without
 * constructing it, by passing each one to BaseViewModel_MembersInjector. create() wraps the two
 * providers, and each injectMembers call asks each provider once, so both fields are set again on
 * every call.
 */
package com.tallenex.digitoon.tv.presentation.login;

import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository;
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmptyViewModel_MembersInjector implements MembersInjector<EmptyViewModel> {
  private final Provider<UserPref> userPrefProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public EmptyViewModel_MembersInjector(Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.userPrefProvider = userPrefProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  public static MembersInjector<EmptyViewModel> create(Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new EmptyViewModel_MembersInjector(userPrefProvider, loginRepositoryProvider);
  }

  @Override
  public void injectMembers(EmptyViewModel instance) {
    // UserPref is set before LoginRepository, which is the same order EmptyViewModel_Factory.get()
    // uses after construction.
    BaseViewModel_MembersInjector.injectUserPref(instance, userPrefProvider.get());
    BaseViewModel_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
  }
}
