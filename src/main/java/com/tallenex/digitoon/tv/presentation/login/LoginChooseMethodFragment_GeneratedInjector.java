/*
 * Declares one method that injects dependencies into a given LoginChooseMethodFragment.
 */
package com.tallenex.digitoon.tv.presentation.login;

public interface LoginChooseMethodFragment_GeneratedInjector {
  void injectLoginChooseMethodFragment(LoginChooseMethodFragment loginChooseMethodFragment);
}
