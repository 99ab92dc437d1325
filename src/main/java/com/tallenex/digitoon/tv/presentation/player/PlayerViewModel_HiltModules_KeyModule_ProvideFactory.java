/*
 * Exposes KeyModule's class-name string as a Dagger Factory; get and the static provide both call
 * KeyModule.provide and pass the result through checkNotNullFromProvides, which throws on null.
 */
package com.tallenex.digitoon.tv.presentation.player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holding the instance in a nested class means the one shared factory is created only when
   * create first touches InstanceHolder.
   */
  private static final class InstanceHolder {
    private static final PlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
