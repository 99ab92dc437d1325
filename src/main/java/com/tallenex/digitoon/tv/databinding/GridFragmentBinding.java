/*
 * Wraps the grid screen's layout: the root FrameLayout, a dock frame, a leanback BrowseFrameLayout
 * and a progress bar. inflate builds the tree and hands it to bind, which resolves the children by
 * id and fails with a NullPointerException naming the first one it cannot find.
 */
package com.tallenex.digitoon.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallenex.digitoon.tv.R;

public final class GridFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root returned by getRoot, since bind fills it from the root view itself
   * rather than from a lookup.
   */
  @NonNull
  public final FrameLayout browseDummy;

  @NonNull
  public final FrameLayout browseGridDock;

  @NonNull
  public final BrowseFrameLayout gridFrame;

  @NonNull
  public final ProgressBar prg;

  private GridFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout browseDummy,
      @NonNull FrameLayout browseGridDock, @NonNull BrowseFrameLayout gridFrame,
      @NonNull ProgressBar prg) {
    this.rootView = rootView;
    this.browseDummy = browseDummy;
    this.browseGridDock = browseGridDock;
    this.gridFrame = gridFrame;
    this.prg = prg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.grid_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // Taken from the root cast, so this can throw ClassCastException but never triggers the
      // missing-view path; the first id checked is browse_grid_dock.
      FrameLayout browseDummy = (FrameLayout) rootView;

      id = R.id.browse_grid_dock;
      FrameLayout browseGridDock = ViewBindings.findChildViewById(rootView, id);
      if (browseGridDock == null) {
        break missingId;
      }

      id = R.id.grid_frame;
      BrowseFrameLayout gridFrame = ViewBindings.findChildViewById(rootView, id);
      if (gridFrame == null) {
        break missingId;
      }

      id = R.id.prg;
      ProgressBar prg = ViewBindings.findChildViewById(rootView, id);
      if (prg == null) {
        break missingId;
      }

      return new GridFragmentBinding((FrameLayout) rootView, browseDummy, browseGridDock, gridFrame,
          prg);
    }
    // Reached only by a break, with id holding the first absent view's id; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
