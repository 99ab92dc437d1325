/*
 * Builds HomeViewModel instances for Dagger: get() constructs one through newInstance with a
 * HomeRepository, then sets its UserPref and LoginRepository members through
 * BaseViewModel_MembersInjector before returning it. Each get() call creates a new view model and
 * asks each of the three providers once.
 */
package com.tallenex.digitoon.tv.presentation.home;

import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.repository.home.HomeRepository;
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository;
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<UserPref> userPrefProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public HomeViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<UserPref> userPrefProvider, Provider<LoginRepository> loginRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.userPrefProvider = userPrefProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Construction must come first because the two member injections below run on the finished
    // object, so the HomeViewModel constructor cannot yet see UserPref or LoginRepository.
    HomeViewModel instance = newInstance(homeRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectUserPref(instance, userPrefProvider.get());
    BaseViewModel_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    return instance;
  }

  public static HomeViewModel_Factory create(Provider<HomeRepository> homeRepositoryProvider,
      Provider<UserPref> userPrefProvider, Provider<LoginRepository> loginRepositoryProvider) {
    return new HomeViewModel_Factory(homeRepositoryProvider, userPrefProvider, loginRepositoryProvider);
  }

  /**
   * Passes only the constructor argument, so the returned object has no base members set.
   */
  public static HomeViewModel newInstance(HomeRepository homeRepository) {
    return new HomeViewModel(homeRepository);
  }
}
