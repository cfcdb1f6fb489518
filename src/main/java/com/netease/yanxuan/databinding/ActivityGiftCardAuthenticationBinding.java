/*
 * Binds the gift-card authentication layout to typed fields. `inflate` builds the view tree and
 * hands it to `bind`, which finds one button, two text views and two edit fields by id. If any of
 * them is absent, `bind` fails. Callers read the public fields and attach `getRoot()` to the
 * screen.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ActivityGiftCardAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView tvAuthFailureTip;

  @NonNull
  public final EditText tvNameAuthInputIdCard;

  @NonNull
  public final EditText tvNameAuthInputName;

  @NonNull
  public final TextView tvNameAuthPolicyDesc;

  /**
   * Private, so that instances come only from `bind`, after every reference has been found
   * non-null.
   */
  private ActivityGiftCardAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmBtn, @NonNull TextView tvAuthFailureTip,
      @NonNull EditText tvNameAuthInputIdCard, @NonNull EditText tvNameAuthInputName,
      @NonNull TextView tvNameAuthPolicyDesc) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.tvAuthFailureTip = tvAuthFailureTip;
    this.tvNameAuthInputIdCard = tvNameAuthInputIdCard;
    this.tvNameAuthInputName = tvNameAuthInputName;
    this.tvNameAuthPolicyDesc = tvNameAuthPolicyDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCardAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCardAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is always false here, so the call returns the layout root rather than the
    // parent. The parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_gift_card_authentication, parent, false);
    // `parent` must be non-null when `attachToParent` is true, or `addView` throws a
    // `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves `id`
    // naming the first view not found, and later views go unchecked. For example, if
    // `tv_auth_failure_tip` is absent, `id` ends as `R.id.tv_auth_failure_tip`.
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.tv_auth_failure_tip;
      TextView tvAuthFailureTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthFailureTip == null) {
        break missingId;
      }

      id = R.id.tv_name_auth_input_id_card;
      EditText tvNameAuthInputIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAuthInputIdCard == null) {
        break missingId;
      }

      id = R.id.tv_name_auth_input_name;
      EditText tvNameAuthInputName = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAuthInputName == null) {
        break missingId;
      }

      id = R.id.tv_name_auth_policy_desc;
      TextView tvNameAuthPolicyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAuthPolicyDesc == null) {
        break missingId;
      }

      // The root of the layout must be a `LinearLayout`, or this cast throws `ClassCastException`.
      return new ActivityGiftCardAuthenticationBinding((LinearLayout) rootView, confirmBtn,
          tvAuthFailureTip, tvNameAuthInputIdCard, tvNameAuthInputName, tvNameAuthPolicyDesc);
    }
    // `getResourceName` turns the numeric id into its package:type/entry name so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
