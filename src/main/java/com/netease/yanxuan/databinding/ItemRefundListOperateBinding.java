/*
 * Binds the item_refund_list_operate layout, a ConstraintLayout root with an apply Button, a
 * constraint Group, an ImageView and a hint TextView. bind looks the four children up in field
 * order and aborts at the first gap, so only the earliest missing id is reported. Both inflate
 * overloads end in bind, so every instance has passed the same checks however it was created.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemRefundListOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyRefundList;

  @NonNull
  public final Group groupRefundListOperate;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView tvRefundHint;

  private ItemRefundListOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplyRefundList, @NonNull Group groupRefundListOperate,
      @NonNull ImageView imageview, @NonNull TextView tvRefundHint) {
    this.rootView = rootView;
    this.btnApplyRefundList = btnApplyRefundList;
    this.groupRefundListOperate = groupRefundListOperate;
    this.imageview = imageview;
    this.tvRefundHint = tvRefundHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundListOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundListOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets parent supply layout params without adding the view. The add is
    // optional below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_refund_list_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundListOperateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_apply_refund_list;
      Button btnApplyRefundList = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyRefundList == null) {
        break missingId;
      }

      // A ConstraintLayout Group is a View subclass, so it is found by id just like the visible
      // children.
      id = R.id.group_refund_list_operate;
      Group groupRefundListOperate = ViewBindings.findChildViewById(rootView, id);
      if (groupRefundListOperate == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.tv_refund_hint;
      TextView tvRefundHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundHint == null) {
        break missingId;
      }

      // Example: if imageview and tv_refund_hint are both absent, the chain stops at imageview and
      // the message names that id only. The cast here also requires the root to be a
      // ConstraintLayout.
      return new ItemRefundListOperateBinding((ConstraintLayout) rootView, btnApplyRefundList,
          groupRefundListOperate, imageview, tvRefundHint);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
