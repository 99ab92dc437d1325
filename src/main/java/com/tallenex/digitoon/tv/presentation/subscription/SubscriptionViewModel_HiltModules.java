/*
 * Registers SubscriptionViewModel with Hilt's view model lookup through two Dagger multibindings,
 * both keyed by the class's fully qualified name.
 */
package com.tallenex.digitoon.tv.presentation.subscription;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubscriptionViewModel_HiltModules {
  private SubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to a map from class name to ViewModel; the key must match the string
     * KeyModule contributes.
     */
    @Binds
    @IntoMap
    @StringKey("com.tallenex.digitoon.tv.presentation.subscription.SubscriptionViewModel")
    public abstract ViewModel binds(SubscriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts the same name into a set of keys, marking the class as an available Hilt view model.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.tallenex.digitoon.tv.presentation.subscription.SubscriptionViewModel";
    }
  }
}
