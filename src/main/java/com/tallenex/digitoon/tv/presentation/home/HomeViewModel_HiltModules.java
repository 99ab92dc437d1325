/*
 * Registers HomeViewModel under its fully qualified class name as a string key: BindsModule puts
 * it into a map of ViewModel bindings, and KeyModule adds the same string to a set of keys.
 */
package com.tallenex.digitoon.tv.presentation.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tallenex.digitoon.tv.presentation.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds exactly, so renaming the class means
      // changing both literals.
      return "com.tallenex.digitoon.tv.presentation.home.HomeViewModel";
    }
  }
}
