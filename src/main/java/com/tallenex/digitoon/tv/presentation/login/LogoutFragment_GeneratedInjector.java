/*
 * Declares one method that injects dependencies into a given LogoutFragment.
 */
package com.tallenex.digitoon.tv.presentation.login;

public interface LogoutFragment_GeneratedInjector {
  void injectLogoutFragment(LogoutFragment logoutFragment);
}
