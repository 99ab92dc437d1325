/*
 * Builds ContentViewModel instances. newInstance calls the no-argument constructor, and get then
 * sets UserPref and LoginRepository on the base view model through BaseViewModel_MembersInjector.
 * The bookmark and category factories also pass a repository to the constructor, but this one has
 * no repository provider, so every dependency arrives after construction.
 */
package com.tallenex.digitoon.tv.presentation.content;

import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository;
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentViewModel_Factory implements Factory<ContentViewModel> {
  private final Provider<UserPref> userPrefProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public ContentViewModel_Factory(Provider<UserPref> userPrefProvider,
                                  Provider<LoginRepository> loginRepositoryProvider) {
    this.userPrefProvider = userPrefProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public ContentViewModel get() {
    // The constructor receives no dependencies, so userPref and loginRepository are unavailable
    // until the next two lines run.
    ContentViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectUserPref(instance, userPrefProvider.get());
    BaseViewModel_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    return instance;
  }

  public static ContentViewModel_Factory create(Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new ContentViewModel_Factory(userPrefProvider, loginRepositoryProvider);
  }

  /**
   * Returns a view model whose base members are unset. A caller that uses it directly must inject
   * them itself.
   */
  public static ContentViewModel newInstance() {
    return new ContentViewModel();
  }
}
