/*
 * Wraps the titleview layout, whose root is itself a CustomTitleView, so getRoot and
 * browseTitleGroup return the same view. inflate builds the layout and passes the result to bind,
 * which only checks and casts the root.
 */
package com.tallenex.digitoon.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallenex.digitoon.tv.R;
import com.tallenex.digitoon.tv.leanback.view.CustomTitleView;

public final class TitleviewBinding implements ViewBinding {
  @NonNull
  private final CustomTitleView rootView;

  @NonNull
  public final CustomTitleView browseTitleGroup;

  private TitleviewBinding(@NonNull CustomTitleView rootView,
      @NonNull CustomTitleView browseTitleGroup) {
    this.rootView = rootView;
    this.browseTitleGroup = browseTitleGroup;
  }

  @Override
  @NonNull
  public CustomTitleView getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards only when attachToParent is
    // true; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.titleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the title group, so no child lookup is needed; a root of any other type fails
    // this cast with ClassCastException.
    CustomTitleView browseTitleGroup = (CustomTitleView) rootView;

    return new TitleviewBinding((CustomTitleView) rootView, browseTitleGroup);
  }
}
