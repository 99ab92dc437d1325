/*
 * Declares the method Hilt calls to inject dependencies into ActiveSubscriptionsActivity.
 */
package com.tallenex.digitoon.tv.presentation.subscription;

public interface ActiveSubscriptionsActivity_GeneratedInjector {
  void injectActiveSubscriptionsActivity(ActiveSubscriptionsActivity activeSubscriptionsActivity);
}
