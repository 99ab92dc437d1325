/*
 * Builds SearchViewModel instances for Dagger in two stages: the constructor receives the search
 * and user repositories, then the UserPref and LoginRepository fields from the base view model are
 * set through BaseViewModel_MembersInjector. All four providers are stored at construction and
 * only resolved inside get, so every get call asks each provider again.
 */
package com.tallenex.digitoon.tv.presentation.search;

import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository;
import com.tallenex.digitoon.tv.data.repository.search.SearchRepository;
import com.tallenex.digitoon.tv.data.repository.user.UserRepository;
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserPref> userPrefProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public SearchViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userPrefProvider = userPrefProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  /**
   * The object must exist before its inherited fields can be written, so newInstance runs first
   * and the two setters follow; the returned instance has all four dependencies, while one from
   * newInstance alone has only two.
   */
  @Override
  public SearchViewModel get() {
    SearchViewModel instance = newInstance(searchRepositoryProvider.get(), userRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectUserPref(instance, userPrefProvider.get());
    BaseViewModel_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point that simply forwards to the constructor, keeping the providers unresolved.
   */
  public static SearchViewModel_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new SearchViewModel_Factory(searchRepositoryProvider, userRepositoryProvider, userPrefProvider, loginRepositoryProvider);
  }

  /**
   * Passes only the constructor arguments; a view model made here has no UserPref or
   * LoginRepository until something such as SearchViewModel_MembersInjector sets them.
   */
  public static SearchViewModel newInstance(SearchRepository searchRepository,
      UserRepository userRepository) {
    return new SearchViewModel(searchRepository, userRepository);
  }
}
