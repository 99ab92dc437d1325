/*
 * Binds the fragment_login_select_child layout: a ConstraintLayout root holding a RecyclerView and
 * a TextView. Both inflate overloads produce the view tree and hand it to bind. bind finds the two
 * children by ID and returns a binding only when both exist.
 */
package com.tallenex.digitoon.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallenex.digitoon.tv.R;

public final class FragmentLoginSelectChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvSelectChild;

  private FragmentLoginSelectChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChild, @NonNull TextView tvSelectChild) {
    this.rootView = rootView;
    this.rvChild = rvChild;
    this.tvSelectChild = tvSelectChild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginSelectChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSelectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to the attachToParent flag below, so with a null parent and true,
    // the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login_select_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSelectChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked first, so a layout missing both children reports
      // "com.tallenex.digitoon.tv:id/rv_child".
      id = R.id.rv_child;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tv_select_child;
      TextView tvSelectChild = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectChild == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // root of the wrong type could throw ClassCastException.
      return new FragmentLoginSelectChildBinding((ConstraintLayout) rootView, rvChild,
          tvSelectChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
