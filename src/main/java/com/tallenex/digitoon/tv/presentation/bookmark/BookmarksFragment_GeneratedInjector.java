/*
 * Declares the Hilt hook that performs field injection on a BookmarksFragment.
 */
package com.tallenex.digitoon.tv.presentation.bookmark;

public interface BookmarksFragment_GeneratedInjector {
  void injectBookmarksFragment(BookmarksFragment bookmarksFragment);
}
