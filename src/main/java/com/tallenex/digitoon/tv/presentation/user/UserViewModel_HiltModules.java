/*
 * Registers UserViewModel with Hilt's view model lookup through two Dagger multibindings that
 * share one fully qualified name as key.
 */
package com.tallenex.digitoon.tv.presentation.user;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserViewModel_HiltModules {
  private UserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the class name to UserViewModel in the ViewModel map; the key must equal the string
     * from KeyModule.
     */
    @Binds
    @IntoMap
    @StringKey("com.tallenex.digitoon.tv.presentation.user.UserViewModel")
    public abstract ViewModel binds(UserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds that name to the key set so Hilt treats the class as an available view model.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.tallenex.digitoon.tv.presentation.user.UserViewModel";
    }
  }
}
