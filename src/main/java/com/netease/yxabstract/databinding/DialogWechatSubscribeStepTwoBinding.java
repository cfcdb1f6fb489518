/*
 * Binds a dialog layout whose LinearLayout root holds a TextView and an ImageView, and exposes
 * both as final fields. Both inflate overloads end in bind, and callers can also call bind
 * directly on a view they already have. bind looks up each child by ID and throws if any is
 * absent, so a finished binding never has a null field.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yxabstract.R;

public final class DialogWechatSubscribeStepTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView openWechat;

  @NonNull
  public final ImageView openWechatCancel;

  private DialogWechatSubscribeStepTwoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView openWechat, @NonNull ImageView openWechatCancel) {
    this.rootView = rootView;
    this.openWechat = openWechat;
    this.openWechatCancel = openWechatCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatSubscribeStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatSubscribeStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so bind always receives the
    // layout root rather than the parent. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_wechat_subscribe_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatSubscribeStepTwoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves id naming the first view not found. For
    // example, if open_wechat is found but open_wechat_cancel is not, the message names
    // open_wechat_cancel.
    missingId: {
      id = R.id.open_wechat;
      TextView openWechat = ViewBindings.findChildViewById(rootView, id);
      if (openWechat == null) {
        break missingId;
      }

      id = R.id.open_wechat_cancel;
      ImageView openWechatCancel = ViewBindings.findChildViewById(rootView, id);
      if (openWechatCancel == null) {
        break missingId;
      }

      return new DialogWechatSubscribeStepTwoBinding((LinearLayout) rootView, openWechat,
          openWechatCancel);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
