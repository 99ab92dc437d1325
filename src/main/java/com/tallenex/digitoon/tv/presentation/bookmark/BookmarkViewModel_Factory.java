/*
 * Builds BookmarkViewModel instances for Dagger. get first constructs the view model with a
 * BookmarkRepository through newInstance, then sets the UserPref and LoginRepository fields of the
 * base view model through BaseViewModel_MembersInjector. The three providers are kept for the
 * factory's whole life, and get asks each of them for a value on every call, so their scoping
 * decides whether instances are shared.
 */
package com.tallenex.digitoon.tv.presentation.bookmark;

import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.repository.bookmark.BookmarkRepository;
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository;
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkViewModel_Factory implements Factory<BookmarkViewModel> {
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<UserPref> userPrefProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public BookmarkViewModel_Factory(Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<UserPref> userPrefProvider, Provider<LoginRepository> loginRepositoryProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.userPrefProvider = userPrefProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public BookmarkViewModel get() {
    // Construction has to come first because the member setters need an existing object. The
    // repository is the only constructor argument.
    BookmarkViewModel instance = newInstance(bookmarkRepositoryProvider.get());
    // The base-class fields are assigned only after the constructor returns, so
    // BookmarkViewModel's constructor cannot use userPref or loginRepository.
    BaseViewModel_MembersInjector.injectUserPref(instance, userPrefProvider.get());
    BaseViewModel_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    return instance;
  }

  public static BookmarkViewModel_Factory create(
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<UserPref> userPrefProvider, Provider<LoginRepository> loginRepositoryProvider) {
    return new BookmarkViewModel_Factory(bookmarkRepositoryProvider, userPrefProvider, loginRepositoryProvider);
  }

  /**
   * Plain constructor call that needs no providers. The view model it returns has its base members
   * unset.
   */
  public static BookmarkViewModel newInstance(BookmarkRepository bookmarkRepository) {
    return new BookmarkViewModel(bookmarkRepository);
  }
}
