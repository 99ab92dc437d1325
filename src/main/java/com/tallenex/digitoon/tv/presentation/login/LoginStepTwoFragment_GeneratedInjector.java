/*
 * Declares one method that injects dependencies into a given LoginStepTwoFragment.
 */
package com.tallenex.digitoon.tv.presentation.login;

public interface LoginStepTwoFragment_GeneratedInjector {
  void injectLoginStepTwoFragment(LoginStepTwoFragment loginStepTwoFragment);
}
