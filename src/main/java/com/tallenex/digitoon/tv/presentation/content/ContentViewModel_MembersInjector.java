/*
 * Sets the base view model fields on an existing ContentViewModel. injectMembers pulls a UserPref
 * and a LoginRepository from the stored providers and passes each to
 * BaseViewModel_MembersInjector. The view model has no constructor dependencies, so this injector
 * and ContentViewModel_Factory.get set the same two fields.
 */
package com.tallenex.digitoon.tv.presentation.content;

import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository;
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentViewModel_MembersInjector implements MembersInjector<ContentViewModel> {
  private final Provider<UserPref> userPrefProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public ContentViewModel_MembersInjector(Provider<UserPref> userPrefProvider,
                                          Provider<LoginRepository> loginRepositoryProvider) {
    this.userPrefProvider = userPrefProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  public static MembersInjector<ContentViewModel> create(Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new ContentViewModel_MembersInjector(userPrefProvider, loginRepositoryProvider);
  }

  @Override
  public void injectMembers(ContentViewModel instance) {
    // Both setters run on every call, so injecting the same instance again replaces both fields
    // with the providers' next values.
    BaseViewModel_MembersInjector.injectUserPref(instance, userPrefProvider.get());
    BaseViewModel_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
  }
}
