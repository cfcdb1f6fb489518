/*
 * Binds the item_message_check_common_text layout: a LinearLayout root with an arrow ImageView, a
 * LinearLayout content container and two TextViews. inflate produces the tree from the resource
 * and hands it to bind, which resolves the four children in order and constructs the binding only
 * when every one is present. getRoot returns the same root view that was passed to bind.
 */
package com.netease.yanxuan.databinding;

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

import com.netease.yanxuan.R;

public final class ItemMessageCheckCommonTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentDescArrowIv;

  @NonNull
  public final LinearLayout llContentMessageCheck;

  @NonNull
  public final TextView tvContentMessageCheck;

  @NonNull
  public final TextView tvTitleMessageCheck;

  private ItemMessageCheckCommonTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commentDescArrowIv, @NonNull LinearLayout llContentMessageCheck,
      @NonNull TextView tvContentMessageCheck, @NonNull TextView tvTitleMessageCheck) {
    this.rootView = rootView;
    this.commentDescArrowIv = commentDescArrowIv;
    this.llContentMessageCheck = llContentMessageCheck;
    this.tvContentMessageCheck = tvContentMessageCheck;
    this.tvTitleMessageCheck = tvTitleMessageCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCheckCommonTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCheckCommonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_check_common_text, parent, false);
    // addView uses the layout params that inflating against parent produced; a true flag with a
    // null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCheckCommonTextBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break on the first null leaves id at that view: if comment_desc_arrow_iv and
    // ll_content_message_check resolve but tv_content_message_check does not, the exception names
    // tv_content_message_check and the title view is never searched.
    missingId: {
      id = R.id.comment_desc_arrow_iv;
      ImageView commentDescArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (commentDescArrowIv == null) {
        break missingId;
      }

      id = R.id.ll_content_message_check;
      LinearLayout llContentMessageCheck = ViewBindings.findChildViewById(rootView, id);
      if (llContentMessageCheck == null) {
        break missingId;
      }

      id = R.id.tv_content_message_check;
      TextView tvContentMessageCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMessageCheck == null) {
        break missingId;
      }

      id = R.id.tv_title_message_check;
      TextView tvTitleMessageCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMessageCheck == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemMessageCheckCommonTextBinding((LinearLayout) rootView, commentDescArrowIv,
          llContentMessageCheck, tvContentMessageCheck, tvTitleMessageCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
