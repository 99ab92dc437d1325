/*
 * Fills the base view model fields on a BookmarkViewModel that already exists. injectMembers takes
 * a UserPref and a LoginRepository from the stored providers and passes each to
 * BaseViewModel_MembersInjector. It neither constructs the view model nor touches its
 * BookmarkRepository, which BookmarkViewModel_Factory passes to the constructor.
 */
package com.tallenex.digitoon.tv.presentation.bookmark;

import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository;
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkViewModel_MembersInjector implements MembersInjector<BookmarkViewModel> {
  private final Provider<UserPref> userPrefProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public BookmarkViewModel_MembersInjector(Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.userPrefProvider = userPrefProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  public static MembersInjector<BookmarkViewModel> create(Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new BookmarkViewModel_MembersInjector(userPrefProvider, loginRepositoryProvider);
  }

  @Override
  public void injectMembers(BookmarkViewModel instance) {
    // Both setters run on every call, so injecting the same instance twice replaces both fields
    // with whatever the providers return next.
    BaseViewModel_MembersInjector.injectUserPref(instance, userPrefProvider.get());
    BaseViewModel_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
  }
}
