/*
 * Wraps R.layout.activity_search. inflate inflates without attaching, adds the root to parent only
 * when attachToParent is true, and passes it to bind. bind looks for the prg progress bar under
 * the root and returns a binding with both. If prg cannot be found, bind throws a
 * NullPointerException naming its id.
 */
package com.tallenex.digitoon.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tallenex.digitoon.tv.R;

/**
 * Typed references to the views of R.layout.activity_search, written as view binding would generate them. The
 * root must be a FrameLayout.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar prg;

  private ActivitySearchBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar prg) {
    this.rootView = rootView;
    this.prg = prg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout's own root as the returned view, so bind is not handed
    // the parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // attachToParent set with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.prg;
      ProgressBar prg = ViewBindings.findChildViewById(rootView, id);
      if (prg == null) {
        break missingId;
      }

      return new ActivitySearchBinding((FrameLayout) rootView, prg);
    }
    // Only the break reaches this line, and id is R.id.prg at that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
