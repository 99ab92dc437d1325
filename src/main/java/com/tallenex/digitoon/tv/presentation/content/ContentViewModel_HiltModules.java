/*
 * Registers ContentViewModel with Hilt's view-model lookup. KeyModule adds the class name to a set
 * of string keys, and BindsModule binds the instance into a ViewModel map under the same string,
 * so the two literals must stay identical.
 */
package com.tallenex.digitoon.tv.presentation.content;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContentViewModel_HiltModules {
  private ContentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
    return "com.tallenex.digitoon.tv.presentation.content.ContentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Must match the string that KeyModule.provide returns, otherwise the key set and the map
     * would refer to different entries.
     */
    @Binds
    @IntoMap
    @StringKey("com.tallenex.digitoon.tv.presentation.content.ContentViewModel")
    public abstract ViewModel binds(ContentViewModel vm);
  }
}
