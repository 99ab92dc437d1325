/*
 * Builds CategoryViewModel instances for Dagger. get passes a CategoryRepository to the
 * constructor through newInstance, then sets UserPref and LoginRepository on the base view model
 * through BaseViewModel_MembersInjector. Each provider is consulted once per get call, and the
 * providers stay fixed after construction, so their scoping decides whether two view models share
 * a repository or preferences object.
 */
package com.tallenex.digitoon.tv.presentation.category;

import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.repository.category.CategoryRepository;
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository;
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<UserPref> userPrefProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public CategoryViewModel_Factory(Provider<CategoryRepository> categoryRepositoryProvider,
                                   Provider<UserPref> userPrefProvider,
                                   Provider<LoginRepository> loginRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.userPrefProvider = userPrefProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public CategoryViewModel get() {
    // The repository has to arrive through the constructor before the member setters can run,
    // because those setters need an existing instance.
    CategoryViewModel instance = newInstance(categoryRepositoryProvider.get());
    // Assigned after construction, so CategoryViewModel's constructor sees userPref and
    // loginRepository still unset.
    BaseViewModel_MembersInjector.injectUserPref(instance, userPrefProvider.get());
    BaseViewModel_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    return instance;
  }

  public static CategoryViewModel_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<UserPref> userPrefProvider, Provider<LoginRepository> loginRepositoryProvider) {
    return new CategoryViewModel_Factory(categoryRepositoryProvider, userPrefProvider, loginRepositoryProvider);
  }

  /**
   * Direct construction without providers. The base members stay unset unless the caller injects
   * them separately.
   */
  public static CategoryViewModel newInstance(CategoryRepository categoryRepository) {
    return new CategoryViewModel(categoryRepository);
  }
}
