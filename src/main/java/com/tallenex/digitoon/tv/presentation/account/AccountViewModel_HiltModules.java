/*
 * Registers AccountViewModel with Hilt's view-model lookup, using its fully qualified class name
 * as the key.
 */
package com.tallenex.digitoon.tv.presentation.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountViewModel_HiltModules {
  private AccountViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to a ViewModel map under its class-name string.
     */
    @Binds
    @IntoMap
    @StringKey("com.tallenex.digitoon.tv.presentation.account.AccountViewModel")
    public abstract ViewModel binds(AccountViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class-name string to a set of keys; it has to match the map key above exactly.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.tallenex.digitoon.tv.presentation.account.AccountViewModel";
    }
  }
}
