/*
 * Declares the Hilt hook that performs field injection on a ContentRowFragment.
 */
package com.tallenex.digitoon.tv.presentation.content;

public interface ContentRowFragment_GeneratedInjector {
  void injectContentRowFragment(ContentRowFragment contentRowFragment);
}
