/*
 * Builds ProductViewModel instances for Dagger in two stages: the constructor receives the product
 * and custom-video repositories, then the UserPref and LoginRepository fields from the base view
 * model are set through BaseViewModel_MembersInjector. All four providers are stored at
 * construction and only resolved inside get, so each get call asks every provider again and may
 * produce a view model with fresh or shared dependencies depending on their scopes.
 */
package com.tallenex.digitoon.tv.presentation.product;

import com.tallenex.digitoon.tv.data.local.pref.UserPref;
import com.tallenex.digitoon.tv.data.repository.customvideo.CustomVideoRepository;
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository;
import com.tallenex.digitoon.tv.data.repository.product.ProductRepository;
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CustomVideoRepository> customVideoRepositoryProvider;

  private final Provider<UserPref> userPrefProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public ProductViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<CustomVideoRepository> customVideoRepositoryProvider,
      Provider<UserPref> userPrefProvider, Provider<LoginRepository> loginRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.customVideoRepositoryProvider = customVideoRepositoryProvider;
    this.userPrefProvider = userPrefProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  /**
   * The object must exist before its inherited fields can be written, so newInstance runs first
   * and the two setters follow; the returned instance has all four dependencies, while one from
   * newInstance alone has only two.
   */
  @Override
  public ProductViewModel get() {
    ProductViewModel instance = newInstance(productRepositoryProvider.get(), customVideoRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectUserPref(instance, userPrefProvider.get());
    BaseViewModel_MembersInjector.injectLoginRepository(instance, loginRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point that simply forwards to the constructor, keeping the providers unresolved.
   */
  public static ProductViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CustomVideoRepository> customVideoRepositoryProvider,
      Provider<UserPref> userPrefProvider, Provider<LoginRepository> loginRepositoryProvider) {
    return new ProductViewModel_Factory(productRepositoryProvider, customVideoRepositoryProvider, userPrefProvider, loginRepositoryProvider);
  }

  /**
   * Passes only the constructor arguments; a view model made here has no UserPref or
   * LoginRepository until something such as ProductViewModel_MembersInjector sets them.
   */
  public static ProductViewModel newInstance(ProductRepository productRepository,
      CustomVideoRepository customVideoRepository) {
    return new ProductViewModel(productRepository, customVideoRepository);
  }
}
