/*
 * Declares one method that injects dependencies into a given LogoutActivity.
 */
package com.tallenex.digitoon.tv.presentation.login;

public interface LogoutActivity_GeneratedInjector {
  void injectLogoutActivity(LogoutActivity logoutActivity);
}
