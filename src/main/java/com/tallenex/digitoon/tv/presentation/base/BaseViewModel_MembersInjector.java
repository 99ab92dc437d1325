/*
 * Sets the user preferences and login repository fields of a BaseViewModel in one of two ways.
 * injectMembers takes the values from stored providers, while the static helpers take ready values
 * and are called directly by subclass injectors and factories.
 */
package com.tallenex.digitoon.tv.presentation.base;

import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<UserPref> userPrefProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public BaseViewModel_MembersInjector(Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.userPrefProvider = userPrefProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  public static MembersInjector<BaseViewModel> create(Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new BaseViewModel_MembersInjector(userPrefProvider, loginRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // Providers are read at injection time rather than at construction, so an unscoped provider
    // may hand each injected instance a different object.
    injectUserPref(instance, userPrefProvider.get());
    injectLoginRepository(instance, loginRepositoryProvider.get());
  }

  // The field is written directly, so it must be accessible from this package; a null argument is
  // stored as it is.
  public static void injectUserPref(BaseViewModel instance, UserPref userPref) {
    instance.userPref = userPref;
  }

  public static void injectLoginRepository(BaseViewModel instance, LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }
}
