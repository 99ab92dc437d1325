/*
 * Wraps R.layout.activity_logout, whose root is its only bound view. inflate inflates detached,
 * adds the root to the parent only when asked, and hands it to bind. bind checks the root for null
 * and casts it to FrameLayout.
 */
package com.tallenex.digitoon.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tallenex.digitoon.tv.R;

/**
 * Typed references to the views of R.layout.activity_logout, written as view binding would generate them. The
 * root must be a FrameLayout.
 */
public final class ActivityLogoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityLogoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned view is the layout's root rather than parent, so bind
    // receives the right view.
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    // With no child views to look up, this null check is the only validation. A root that is not a
    // FrameLayout fails on the cast with a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityLogoutBinding((FrameLayout) rootView);
  }
}
