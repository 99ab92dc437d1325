/*
 * Declares the Hilt hook that performs field injection on a CategoryActivity.
 */
package com.tallenex.digitoon.tv.presentation.category;

public interface CategoryActivity_GeneratedInjector {
  void injectCategoryActivity(CategoryActivity categoryActivity);
}
