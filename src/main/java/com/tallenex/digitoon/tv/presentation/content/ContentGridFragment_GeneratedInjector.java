/*
 * Declares the Hilt hook that performs field injection on a ContentGridFragment.
 */
package com.tallenex.digitoon.tv.presentation.content;

public interface ContentGridFragment_GeneratedInjector {
  void injectContentGridFragment(ContentGridFragment contentGridFragment);
}
