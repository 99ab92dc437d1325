/*
 * Binds the fragment_login_step_one layout under a LinearLayoutCompat root: one AppCompatEditText
 * and four text views. Inflating, optionally attaching to a parent, and binding run in that order.
 * bind walks the five IDs in field order and returns a binding only when each is found; otherwise
 * it throws a NullPointerException naming the first missing one. The binding keeps references to
 * these views, so they stay reachable as long as the binding does.
 */
package com.tallenex.digitoon.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallenex.digitoon.tv.R;

public final class FragmentLoginStepOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView containerMobileLogin;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileError;

  private FragmentLoginStepOneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView containerMobileLogin, @NonNull AppCompatEditText etMobile,
      @NonNull TextView tvConfirm, @NonNull TextView tvMobile, @NonNull TextView tvMobileError) {
    this.rootView = rootView;
    this.containerMobileLogin = containerMobileLogin;
    this.etMobile = etMobile;
    this.tvConfirm = tvConfirm;
    this.tvMobile = tvMobile;
    this.tvMobileError = tvMobileError;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is bound the same way whether or not it is
    // added; addView then places it after parent's existing children.
    View root = inflater.inflate(R.layout.fragment_login_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginStepOneBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which ID is reported: with et_mobile and tv_mobile_error both
    // missing, the block is left at et_mobile and only that name is thrown.
    missingId: {
      id = R.id.container_mobile_login;
      TextView containerMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (containerMobileLogin == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      AppCompatEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile_error;
      TextView tvMobileError = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileError == null) {
        break missingId;
      }

      // The cast comes last, so a root of another type gives ClassCastException only when every
      // child exists.
      return new FragmentLoginStepOneBinding((LinearLayoutCompat) rootView, containerMobileLogin,
          etMobile, tvConfirm, tvMobile, tvMobileError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
