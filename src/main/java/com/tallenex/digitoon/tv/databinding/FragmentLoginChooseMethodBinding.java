/*
 * Binds the fragment_login_choose_method layout: a ConstraintLayout root with a LinearLayoutCompat
 * and three text views. inflate creates the tree, optionally attaches it to a parent, and passes
 * it to bind. bind checks the four children in field order and either returns a binding holding
 * all of them or throws, naming the first missing ID. The binding keeps no other state, and each
 * bind call builds a new binding from the given root.
 */
package com.tallenex.digitoon.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallenex.digitoon.tv.R;

public final class FragmentLoginChooseMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat containerButtons;

  @NonNull
  public final TextView containerHumaLogin;

  @NonNull
  public final TextView containerMobileLogin;

  @NonNull
  public final TextView tvWelcome;

  private FragmentLoginChooseMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat containerButtons, @NonNull TextView containerHumaLogin,
      @NonNull TextView containerMobileLogin, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.containerButtons = containerButtons;
    this.containerHumaLogin = containerHumaLogin;
    this.containerMobileLogin = containerMobileLogin;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginChooseMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginChooseMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from it without
    // attaching; attaching happens next only when asked, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.fragment_login_choose_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginChooseMethodBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block with id already set, so the error names exactly one ID,
    // the first absent in the order container_buttons, container_huma_login,
    // container_mobile_login, tv_welcome.
    missingId: {
      id = R.id.container_buttons;
      LinearLayoutCompat containerButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerButtons == null) {
        break missingId;
      }

      id = R.id.container_huma_login;
      TextView containerHumaLogin = ViewBindings.findChildViewById(rootView, id);
      if (containerHumaLogin == null) {
        break missingId;
      }

      id = R.id.container_mobile_login;
      TextView containerMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (containerMobileLogin == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      return new FragmentLoginChooseMethodBinding((ConstraintLayout) rootView, containerButtons,
          containerHumaLogin, containerMobileLogin, tvWelcome);
    }
    // For example, "com.tallenex.digitoon.tv:id/tv_welcome" when only the welcome text is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
