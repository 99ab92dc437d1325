/*
 * Hilt component hook for injecting a ProductDetailsFragment instance.
 */
package com.tallenex.digitoon.tv.presentation.product;

public interface ProductDetailsFragment_GeneratedInjector {
  void injectProductDetailsFragment(ProductDetailsFragment productDetailsFragment);
}
