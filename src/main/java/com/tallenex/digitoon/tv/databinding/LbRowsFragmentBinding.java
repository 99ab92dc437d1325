/*
 * Binds a rows screen layout: a FrameLayout root holding a VerticalGridView for the rows and a
 * LinearLayoutCompat with two text views. bind resolves the list, the compat layout and both texts
 * by id, throwing on the first one missing; the inflate overloads inflate the tree, optionally
 * attach it, and hand it to bind.
 */
package com.tallenex.digitoon.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallenex.digitoon.tv.R;

public final class LbRowsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VerticalGridView containerList;

  @NonNull
  public final LinearLayoutCompat flDgid;

  /**
   * Equals the root, since bind fills it by casting rootView instead of searching for an id.
   */
  @NonNull
  public final FrameLayout scaleFrame;

  @NonNull
  public final TextView tvDgid;

  @NonNull
  public final TextView tvVersion;

  private LbRowsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull VerticalGridView containerList, @NonNull LinearLayoutCompat flDgid,
      @NonNull FrameLayout scaleFrame, @NonNull TextView tvDgid, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.containerList = containerList;
    this.flDgid = flDgid;
    this.scaleFrame = scaleFrame;
    this.tvDgid = tvDgid;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbRowsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbRowsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the parent for layout params only; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.lb_rows_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbRowsFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    // Search order is container_list, fl_dgid, tv_dgid, tv_version; the first absent id stops the
    // block and is the only one reported.
    missingId: {
      id = R.id.container_list;
      VerticalGridView containerList = ViewBindings.findChildViewById(rootView, id);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.fl_dgid;
      LinearLayoutCompat flDgid = ViewBindings.findChildViewById(rootView, id);
      if (flDgid == null) {
        break missingId;
      }

      // No lookup here, so id keeps R.id.fl_dgid until tv_dgid is assigned; the cast throws
      // ClassCastException for a non-FrameLayout root.
      FrameLayout scaleFrame = (FrameLayout) rootView;

      id = R.id.tv_dgid;
      TextView tvDgid = ViewBindings.findChildViewById(rootView, id);
      if (tvDgid == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new LbRowsFragmentBinding((FrameLayout) rootView, containerList, flDgid, scaleFrame,
          tvDgid, tvVersion);
    }
    // getResourceName gives the package:id/name form, e.g. ending in id/tv_version when only that
    // text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
