/*
 * Supplies the string from ProductViewModel_HiltModules.KeyModule.provide as a Dagger Factory; get
 * and the static provide give the same value.
 */
package com.tallenex.digitoon.tv.presentation.product;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance, built lazily the first time InstanceHolder is loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(ProductViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
