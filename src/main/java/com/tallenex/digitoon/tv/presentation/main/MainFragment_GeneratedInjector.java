/*
 * Declares the single method through which a MainFragment receives its dependencies.
 */
package com.tallenex.digitoon.tv.presentation.main;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
