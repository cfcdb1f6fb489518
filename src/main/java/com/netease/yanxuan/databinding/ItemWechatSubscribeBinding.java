/*
 * Binds the item_wechat_subscribe layout to its two text views, subcribeDesc and
 * tvWechatSubscribe. inflate creates the tree and hands its root to bind. bind checks both IDs,
 * description first, before the constructor stores them. A layout missing either view cannot be
 * bound, and the failure is a NullPointerException naming the first missing ID.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemWechatSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subcribeDesc;

  @NonNull
  public final TextView tvWechatSubscribe;

  private ItemWechatSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subcribeDesc, @NonNull TextView tvWechatSubscribe) {
    this.rootView = rootView;
    this.subcribeDesc = subcribeDesc;
    this.tvWechatSubscribe = tvWechatSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWechatSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWechatSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams from parent and
    // returns the new view itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_wechat_subscribe, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWechatSubscribeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs first, so if both views are missing the error names subcribe_desc.
      id = R.id.subcribe_desc;
      TextView subcribeDesc = ViewBindings.findChildViewById(rootView, id);
      if (subcribeDesc == null) {
        break missingId;
      }

      id = R.id.tv_wechat_subscribe;
      TextView tvWechatSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatSubscribe == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of another class throws
      // ClassCastException.
      return new ItemWechatSubscribeBinding((LinearLayout) rootView, subcribeDesc,
          tvWechatSubscribe);
    }
    // id still holds the failed lookup's ID, which getResourceName converts into a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
