/*
 * Binds the fragment_login_step_two layout: a ConstraintLayout root with an AppCompatEditText, a
 * nested ConstraintLayout and five text views. Inflation, optional attachment to a parent and
 * binding run in that order. bind resolves all seven children by ID in a fixed order before
 * building the binding. Any missing child stops the lookups at once and turns into a
 * NullPointerException naming that child's resource, so the layout and these lookups must agree on
 * every ID.
 */
package com.tallenex.digitoon.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallenex.digitoon.tv.R;

public final class FragmentLoginStepTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etCode;

  /**
   * Found among the root's descendants, so it is a different view from the root even though both
   * are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout smsCodeView;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvVerifyDescription;

  private FragmentLoginStepTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etCode, @NonNull ConstraintLayout smsCodeView,
      @NonNull TextView tvChangePhone, @NonNull TextView tvCode, @NonNull TextView tvCounter,
      @NonNull TextView tvResend, @NonNull TextView tvVerifyDescription) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.smsCodeView = smsCodeView;
    this.tvChangePhone = tvChangePhone;
    this.tvCode = tvCode;
    this.tvCounter = tvCounter;
    this.tvResend = tvResend;
    this.tvVerifyDescription = tvVerifyDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means a true attachToParent with a null
    // parent fails at addView only after inflation has already run.
    View root = inflater.inflate(R.layout.fragment_login_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginStepTwoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the constructor's field order, from et_code through tv_verify_description,
    // and id is reassigned before each one so the error path below knows which lookup failed.
    missingId: {
      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.sms_code_view;
      ConstraintLayout smsCodeView = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeView == null) {
        break missingId;
      }

      id = R.id.tv_change_phone;
      TextView tvChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_verify_description;
      TextView tvVerifyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyDescription == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, so every public field of the result is
      // non-null, as annotated.
      return new FragmentLoginStepTwoBinding((ConstraintLayout) rootView, etCode, smsCodeView,
          tvChangePhone, tvCode, tvCounter, tvResend, tvVerifyDescription);
    }
    // For example, "com.tallenex.digitoon.tv:id/tv_counter" when the counter text is the first
    // view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
