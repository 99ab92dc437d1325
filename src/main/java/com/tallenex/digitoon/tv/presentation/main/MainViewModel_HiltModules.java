/*
 * Registers MainViewModel in two Dagger multibindings: KeyModule adds its fully qualified class
 * name to a Set of strings, and BindsModule puts the instance into a ViewModel map under that same
 * name.
 */
package com.tallenex.digitoon.tv.presentation.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tallenex.digitoon.tv.presentation.main.MainViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key repeats the string from KeyModule.provide exactly, so the set entry and the map
     * entry name the class the same way.
     */
    @Binds
    @IntoMap
    @StringKey("com.tallenex.digitoon.tv.presentation.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }
}
