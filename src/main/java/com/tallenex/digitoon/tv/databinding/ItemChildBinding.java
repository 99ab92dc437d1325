/*
 * Binds the child list item layout: a LinearLayoutCompat root with a round avatar image inside an
 * avatar frame and a name text view. inflate and bind follow one path, where bind searches each id
 * under the root and throws a NullPointerException with the resource name of the first absent
 * view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallenex.digitoon.tv.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A CircleImageView from the hdodenhof library, found by the img_avatar id.
   */
  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final TextView tvName;

  private ItemChildBinding(@NonNull LinearLayoutCompat rootView, @NonNull CircleImageView imgAvatar,
      @NonNull FrameLayout layoutAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.layoutAvatar = layoutAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; with attachToParent true the parent must be non-null, as addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // Searched before layout_avatar, so if both are missing only img_avatar is named in the
      // error.
      id = R.id.img_avatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      FrameLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the tree's root is not a
      // LinearLayoutCompat.
      return new ItemChildBinding((LinearLayoutCompat) rootView, imgAvatar, layoutAvatar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
