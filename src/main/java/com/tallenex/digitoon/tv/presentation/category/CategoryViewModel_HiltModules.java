/*
 * Registers CategoryViewModel with Hilt's view-model lookup. KeyModule contributes the class name
 * to a set of string keys, and BindsModule maps that same string to the view model instance, so
 * both literals have to match exactly.
 */
package com.tallenex.digitoon.tv.presentation.category;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CategoryViewModel_HiltModules {
  private CategoryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
    return "com.tallenex.digitoon.tv.presentation.category.CategoryViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Must equal the string that KeyModule.provide returns, so that the key set and the ViewModel
     * map name the same entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.tallenex.digitoon.tv.presentation.category.CategoryViewModel")
    public abstract ViewModel binds(CategoryViewModel vm);
  }
}
