/*
 * Binds the name and ID card input fields, the policy text, the divider and the cancel and confirm
 * buttons of the authentication dialog layout. Unlike the parent-bound controllers, the layout
 * here has its own LinearLayout root, which inflate creates and optionally adds to a parent before
 * bind fills the fields. bind looks up each required child in order and throws a
 * NullPointerException naming the first one that is absent.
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

public final class DialogAuthenticationBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives; a root of any other type fails
   * that cast with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final View line;

  @NonNull
  public final EditText tvNameAuthInputIdCard;

  @NonNull
  public final EditText tvNameAuthInputName;

  @NonNull
  public final TextView tvNameAuthPolicyDesc;

  private DialogAuthenticationBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button confirmBtn, @NonNull View line, @NonNull EditText tvNameAuthInputIdCard,
      @NonNull EditText tvNameAuthInputName, @NonNull TextView tvNameAuthPolicyDesc) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.line = line;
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
  public static DialogAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is created without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the inflater can build layout params for the root;
    // attaching is always left to the step below.
    View root = inflater.inflate(R.layout.dialog_authentication, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view; with both cancel_btn
    // and line absent, cancel_btn is reported.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      // The cast relies on the layout's root being a LinearLayout.
      return new DialogAuthenticationBinding((LinearLayout) rootView, cancelBtn, confirmBtn, line,
          tvNameAuthInputIdCard, tvNameAuthInputName, tvNameAuthPolicyDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
