/*
 * Declares the method Hilt calls to fill the injected fields of ActiveSubscriptionsFragment.
 */
package com.tallenex.digitoon.tv.presentation.subscription;

public interface ActiveSubscriptionsFragment_GeneratedInjector {
  void injectActiveSubscriptionsFragment(
      ActiveSubscriptionsFragment activeSubscriptionsFragment);
}
