/*
 * Declares one method that injects dependencies into a given LoginSelectChildFragment.
 */
package com.tallenex.digitoon.tv.presentation.login;

public interface LoginSelectChildFragment_GeneratedInjector {
  void injectLoginSelectChildFragment(LoginSelectChildFragment loginSelectChildFragment);
}
