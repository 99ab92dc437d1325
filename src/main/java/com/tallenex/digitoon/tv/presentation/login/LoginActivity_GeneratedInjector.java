/*
 * Declares one method that injects dependencies into a given LoginActivity.
 */
package com.tallenex.digitoon.tv.presentation.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
