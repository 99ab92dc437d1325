/*
 * Binds one active-subscription list item: a LinearLayout root and the text views for date,
 * payment type and title. Callers either inflate a new item, optionally attaching it to a parent,
 * or bind an existing tree; both paths end in bind, which rejects a tree missing any of the three
 * texts.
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

public final class ItemActiveSubscriptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the root LinearLayout, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView txtSubscriptionDate;

  @NonNull
  public final TextView txtSubscriptionPaymentType;

  @NonNull
  public final TextView txtSubscriptionTitle;

  private ItemActiveSubscriptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull TextView txtSubscriptionDate,
      @NonNull TextView txtSubscriptionPaymentType, @NonNull TextView txtSubscriptionTitle) {
    this.rootView = rootView;
    this.root = root;
    this.txtSubscriptionDate = txtSubscriptionDate;
    this.txtSubscriptionPaymentType = txtSubscriptionPaymentType;
    this.txtSubscriptionTitle = txtSubscriptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the item detached and without parent layout params.
   */
  @NonNull
  public static ItemActiveSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attachment happens in the addView
    // step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_active_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveSubscriptionsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    // Every lookup sets id before searching, so on a break the error path names exactly the absent
    // view; with two missing texts, only the earlier one in the order date, payment type, title is
    // reported.
    missingId: {
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.txt_subscription_date;
      TextView txtSubscriptionDate = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionDate == null) {
        break missingId;
      }

      id = R.id.txt_subscription_payment_type;
      TextView txtSubscriptionPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionPaymentType == null) {
        break missingId;
      }

      id = R.id.txt_subscription_title;
      TextView txtSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionTitle == null) {
        break missingId;
      }

      // rootView and root are the same object; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemActiveSubscriptionsBinding((LinearLayout) rootView, root, txtSubscriptionDate,
          txtSubscriptionPaymentType, txtSubscriptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
