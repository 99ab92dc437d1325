/*
 * Binds a product file item: a RelativeLayout root holding a play layout, an icon and a tag name
 * text. The inflate overloads inflate the item, optionally attach it, and pass the tree to bind,
 * which finds each of the three children by id in order and throws if one is absent.
 */
package com.tallenex.digitoon.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallenex.digitoon.tv.R;

public final class ItemProductFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested RelativeLayout found by id under the root, distinct from the root itself.
   */
  @NonNull
  public final RelativeLayout detailFilePlayLayout;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textTagName;

  private ItemProductFileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailFilePlayLayout, @NonNull ImageView imageIcon,
      @NonNull TextView textTagName) {
    this.rootView = rootView;
    this.detailFilePlayLayout = detailFilePlayLayout;
    this.imageIcon = imageIcon;
    this.textTagName = textTagName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView below, so the parent only supplies layout
    // params; a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.item_product_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductFileBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    // id is reassigned before each search so the break path below reports the view that was
    // actually missing, e.g. image_icon when the play layout was found but the icon was not.
    missingId: {
      id = R.id.detail_file_play_layout;
      RelativeLayout detailFilePlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailFilePlayLayout == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_tag_name;
      TextView textTagName = ViewBindings.findChildViewById(rootView, id);
      if (textTagName == null) {
        break missingId;
      }

      return new ItemProductFileBinding((RelativeLayout) rootView, detailFilePlayLayout, imageIcon,
          textTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
