/*
 * Hilt component hook for injecting a SearchActivity instance.
 */
package com.tallenex.digitoon.tv.presentation.search;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
