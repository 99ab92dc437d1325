/*
 * Collects the five text views of the detail_view_content layout under a LinearLayout root.
 * Callers either inflate the layout, optionally attaching it to a parent, or pass an existing root
 * to bind. Both paths end in bind, which searches the root's descendants by ID and returns a
 * binding only when every one of the five is found, throwing otherwise.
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

public final class DetailViewContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryTextFirst;

  @NonNull
  public final TextView secondaryTextSecond;

  @NonNull
  public final TextView txtWatchedLength;

  private DetailViewContentBinding(@NonNull LinearLayout rootView, @NonNull TextView extraText,
      @NonNull TextView primaryText, @NonNull TextView secondaryTextFirst,
      @NonNull TextView secondaryTextSecond, @NonNull TextView txtWatchedLength) {
    this.rootView = rootView;
    this.extraText = extraText;
    this.primaryText = primaryText;
    this.secondaryTextFirst = secondaryTextFirst;
    this.secondaryTextSecond = secondaryTextSecond;
    this.txtWatchedLength = txtWatchedLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attachToParent decides that instead, and the root
    // is added only after it is fully inflated.
    View root = inflater.inflate(R.layout.detail_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailViewContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; if primary_text and txt_watched_length were both absent, id
    // would still be R.id.primary_text when the block is left, so only that name appears in the
    // message.
    missingId: {
      id = R.id.extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text_first;
      TextView secondaryTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextFirst == null) {
        break missingId;
      }

      id = R.id.secondary_text_second;
      TextView secondaryTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextSecond == null) {
        break missingId;
      }

      id = R.id.txt_watched_length;
      TextView txtWatchedLength = ViewBindings.findChildViewById(rootView, id);
      if (txtWatchedLength == null) {
        break missingId;
      }

      return new DetailViewContentBinding((LinearLayout) rootView, extraText, primaryText,
          secondaryTextFirst, secondaryTextSecond, txtWatchedLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
