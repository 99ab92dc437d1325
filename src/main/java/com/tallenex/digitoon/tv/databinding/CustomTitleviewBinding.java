/*
 * Holds typed references to the logo, search orb and title text of the custom_titleview layout,
 * each found by ID beneath a root view. inflate adds the layout's views to a required parent and
 * passes that parent to bind, so the parent becomes the binding's root. bind builds the binding
 * only when all three views are present.
 */
package com.tallenex.digitoon.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.SearchOrbView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallenex.digitoon.tv.R;

import java.util.Objects;

public final class CustomTitleviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final SearchOrbView searchOrb;

  @NonNull
  public final TextView titleTv;

  private CustomTitleviewBinding(@NonNull View rootView, @NonNull ImageView logo,
      @NonNull SearchOrbView searchOrb, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.logo = logo;
    this.searchOrb = searchOrb;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTitleviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument inflate attaches the inflated views to parent, which
    // is why bind searches parent rather than a returned view.
    inflater.inflate(R.layout.custom_titleview, parent);
    return CustomTitleviewBinding.bind(parent);
  }

  @NonNull
  public static CustomTitleviewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID just tried, so leaving the block early makes the exception below name
    // the first missing view, checked in the order logo, search orb, then title.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.search_orb;
      SearchOrbView searchOrb = ViewBindings.findChildViewById(rootView, id);
      if (searchOrb == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new CustomTitleviewBinding(rootView, logo, searchOrb, titleTv);
    }
    // For example, "com.tallenex.digitoon.tv:id/logo" when the logo view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
