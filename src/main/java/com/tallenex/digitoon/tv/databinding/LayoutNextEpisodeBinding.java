/*
 * Binds the next-episode layout, a LinearLayout with a title button and a close image button. bind
 * finds the two buttons by id, title first, and either returns a binding with both set or throws
 * naming the missing one; the inflate overloads only inflate, optionally attach, then delegate to
 * bind.
 */
package com.tallenex.digitoon.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallenex.digitoon.tv.R;

public final class LayoutNextEpisodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextEpisodeTitle;

  @NonNull
  public final ImageButton imgClose;

  private LayoutNextEpisodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNextEpisodeTitle, @NonNull ImageButton imgClose) {
    this.rootView = rootView;
    this.btnNextEpisodeTitle = btnNextEpisodeTitle;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNextEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNextEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_next_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNextEpisodeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    // If both buttons are absent, only btn_next_episode_title is reported, since the search stops
    // at the first miss.
    missingId: {
      id = R.id.btn_next_episode_title;
      Button btnNextEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnNextEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new LayoutNextEpisodeBinding((LinearLayout) rootView, btnNextEpisodeTitle, imgClose);
    }
    // Resolves the saved id to its package:id/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
