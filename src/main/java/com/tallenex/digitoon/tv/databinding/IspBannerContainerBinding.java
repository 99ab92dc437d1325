/*
 * Binds the ISP banner layout, a RelativeLayout holding an icon and three text views. bind looks
 * up the icon first, then the three texts, throwing on the first id it cannot find; the inflate
 * overloads feed freshly inflated trees into that same path. The ispBannerRoot field and getRoot
 * return the same root object.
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

public final class IspBannerContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIspIcon;

  /**
   * Not looked up by id: bind assigns the root view itself, so this duplicates getRoot.
   */
  @NonNull
  public final RelativeLayout ispBannerRoot;

  @NonNull
  public final TextView txtIspName;

  @NonNull
  public final TextView txtIspShortDescription;

  @NonNull
  public final TextView txtYourNetNameTv;

  private IspBannerContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgIspIcon, @NonNull RelativeLayout ispBannerRoot,
      @NonNull TextView txtIspName, @NonNull TextView txtIspShortDescription,
      @NonNull TextView txtYourNetNameTv) {
    this.rootView = rootView;
    this.imgIspIcon = imgIspIcon;
    this.ispBannerRoot = ispBannerRoot;
    this.txtIspName = txtIspName;
    this.txtIspShortDescription = txtIspShortDescription;
    this.txtYourNetNameTv = txtYourNetNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate with a null parent and no attaching, leaving the root detached and
   * without parent layout params.
   */
  @NonNull
  public static IspBannerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IspBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; an attach request with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.isp_banner_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IspBannerContainerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.img_isp_icon;
      ImageView imgIspIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIspIcon == null) {
        break missingId;
      }

      // Assigned between lookups because it needs no search; the cast throws ClassCastException
      // for a root of another type.
      RelativeLayout ispBannerRoot = (RelativeLayout) rootView;

      id = R.id.txt_isp_name;
      TextView txtIspName = ViewBindings.findChildViewById(rootView, id);
      if (txtIspName == null) {
        break missingId;
      }

      id = R.id.txt_isp_short_description;
      TextView txtIspShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtIspShortDescription == null) {
        break missingId;
      }

      id = R.id.txt_your_net_name_tv;
      TextView txtYourNetNameTv = ViewBindings.findChildViewById(rootView, id);
      if (txtYourNetNameTv == null) {
        break missingId;
      }

      return new IspBannerContainerBinding((RelativeLayout) rootView, imgIspIcon, ispBannerRoot,
          txtIspName, txtIspShortDescription, txtYourNetNameTv);
    }
    // For example, if txt_isp_name is absent, id still holds R.id.txt_isp_name here and the
    // message ends with its package:id/txt_isp_name name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
