/*
 * Hilt component hook for injecting a SearchFragment instance.
 */
package com.tallenex.digitoon.tv.presentation.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
