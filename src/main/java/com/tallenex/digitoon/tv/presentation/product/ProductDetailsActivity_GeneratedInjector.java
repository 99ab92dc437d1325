/*
 * Hilt component hook for injecting a ProductDetailsActivity instance.
 */
package com.tallenex.digitoon.tv.presentation.product;

public interface ProductDetailsActivity_GeneratedInjector {
  void injectProductDetailsActivity(ProductDetailsActivity productDetailsActivity);
}
