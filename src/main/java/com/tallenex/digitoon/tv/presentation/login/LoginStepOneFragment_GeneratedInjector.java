/*
 * Declares one method that injects dependencies into a given LoginStepOneFragment.
 */
package com.tallenex.digitoon.tv.presentation.login;

public interface LoginStepOneFragment_GeneratedInjector {
  void injectLoginStepOneFragment(LoginStepOneFragment loginStepOneFragment);
}
