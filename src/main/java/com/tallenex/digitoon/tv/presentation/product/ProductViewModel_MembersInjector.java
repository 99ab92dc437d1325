/*
 * Sets the fields ProductViewModel inherits from its base view model once the object already
 * exists; injectMembers pulls a UserPref and a LoginRepository from the stored providers and hands
 * each to the matching BaseViewModel_MembersInjector setter.
 */
package com.tallenex.digitoon.tv.presentation.product;

import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository;
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductViewModel_MembersInjector implements MembersInjector<ProductViewModel> {
  private final Provider<UserPref> userPrefProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public ProductViewModel_MembersInjector(Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.userPrefProvider = userPrefProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs, so one injector can
   * serve many instances.
   */
  public static MembersInjector<ProductViewModel> create(Provider<UserPref> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new ProductViewModel_MembersInjector(userPrefProvider, loginRepositoryProvider);
  }

  /**
   * Calls get on both providers for every instance, so whether view models share a UserPref or
   * LoginRepository depends on the bindings behind them; UserPref is set first, then
   * LoginRepository.
   */
  @Override
  public void injectMembers(ProductViewModel instance) {
    BaseViewModel_MembersInjector.injectUserPref(instance, userPrefProvider.get());
    BaseViewModel_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
  }
}
