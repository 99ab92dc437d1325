/*
 * Binds the player message layout, a LinearLayout root with one message text view. Inflation hands
 * the tree to bind, which resolves txt_message and throws naming it if it is absent;
 * playerMessageRoot and getRoot are the same object.
 */
package com.tallenex.digitoon.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallenex.digitoon.tv.R;

public final class PlayerMessageContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout playerMessageRoot;

  @NonNull
  public final TextView txtMessage;

  private PlayerMessageContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout playerMessageRoot, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.playerMessageRoot = playerMessageRoot;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerMessageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerMessageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.player_message_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerMessageContainerBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root of another type throws ClassCastException before any
    // missing-view check.
    LinearLayout playerMessageRoot = (LinearLayout) rootView;

    // With a single child there is no id variable to track; the id is used directly in the lookup
    // and in the error message.
    TextView txtMessage = ViewBindings.findChildViewById(rootView, R.id.txt_message);
    if (txtMessage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txt_message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PlayerMessageContainerBinding((LinearLayout) rootView, playerMessageRoot, txtMessage);
  }
}
