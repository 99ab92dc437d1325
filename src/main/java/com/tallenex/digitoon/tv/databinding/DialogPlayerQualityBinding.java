/*
 * Binds the dialog_player_quality layout: a ConstraintLayout root holding a title text, a
 * ScrollView and a LinearLayout, all found by ID. bind resolves the children in order and exposes
 * the root twice, through getRoot() and through the public root field, both holding the same view
 * object. The inflate overloads only create the view tree and delegate to bind.
 */
package com.tallenex.digitoon.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallenex.digitoon.tv.R;

public final class DialogPlayerQualityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout exoTrackSelectionView;

  /**
   * Same object as rootView; bind fills both from the one root view passed in, so no separate
   * lookup backs this field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleDialogTxv;

  @NonNull
  public final ScrollView trackSelectionScroll;

  private DialogPlayerQualityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout exoTrackSelectionView, @NonNull ConstraintLayout root,
      @NonNull TextView titleDialogTxv, @NonNull ScrollView trackSelectionScroll) {
    this.rootView = rootView;
    this.exoTrackSelectionView = exoTrackSelectionView;
    this.root = root;
    this.titleDialogTxv = titleDialogTxv;
    this.trackSelectionScroll = trackSelectionScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_player_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerQualityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exo_track_selection_view;
      LinearLayout exoTrackSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (exoTrackSelectionView == null) {
        break missingId;
      }

      // This cast follows only the first lookup, so a root of another type throws
      // ClassCastException once exo_track_selection_view is found, before the title and scroll
      // view are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title_dialog_txv;
      TextView titleDialogTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleDialogTxv == null) {
        break missingId;
      }

      id = R.id.track_selection_scroll;
      ScrollView trackSelectionScroll = ViewBindings.findChildViewById(rootView, id);
      if (trackSelectionScroll == null) {
        break missingId;
      }

      return new DialogPlayerQualityBinding((ConstraintLayout) rootView, exoTrackSelectionView,
          root, titleDialogTxv, trackSelectionScroll);
    }
    // For example, "com.tallenex.digitoon.tv:id/title_dialog_txv" when the title is the first view
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
