/*
 * Wraps a playback layout whose only bound view is its RelativeLayout root, so bind needs no id
 * lookups and cannot report a missing child.
 */
package com.tallenex.digitoon.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallenex.digitoon.tv.R;

public final class PlaybackRowsControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout videoFragment;

  private PlaybackRowsControlBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout videoFragment) {
    this.rootView = rootView;
    this.videoFragment = videoFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackRowsControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackRowsControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.playback_rows_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackRowsControlBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, since casting null succeeds, and be
    // stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    RelativeLayout videoFragment = (RelativeLayout) rootView;

    return new PlaybackRowsControlBinding((RelativeLayout) rootView, videoFragment);
  }
}
