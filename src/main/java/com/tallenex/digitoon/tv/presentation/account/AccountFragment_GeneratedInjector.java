/*
 * Declares the hook that injects dependencies into an AccountFragment.
 */
package com.tallenex.digitoon.tv.presentation.account;

public interface AccountFragment_GeneratedInjector {
    void injectAccountFragment(AccountFragment accountFragment);
}
