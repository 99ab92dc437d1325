/*
 * Declares the Hilt hook that performs field injection on a CategoryFragment.
 */
package com.tallenex.digitoon.tv.presentation.category;

public interface CategoryFragment_GeneratedInjector {
  void injectCategoryFragment(CategoryFragment categoryFragment);
}
