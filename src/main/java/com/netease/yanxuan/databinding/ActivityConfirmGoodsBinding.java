/*
 * Binds the confirm-goods layout, whose FrameLayout root holds a submit text view and a recycler
 * list. Inflating passes the root to bind, which looks up the two children by id and throws,
 * naming the first one missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ActivityConfirmGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * 根布局
   */
  @NonNull
  public final FrameLayout llRootConfirmGoods;

  @NonNull
  public final TextView refundSubmit;

  @NonNull
  public final RecyclerView rvConfirmGoods;

  /**
   * bind passes the same object as both rootView and llRootConfirmGoods.
   */
  private ActivityConfirmGoodsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llRootConfirmGoods, @NonNull TextView refundSubmit,
      @NonNull RecyclerView rvConfirmGoods) {
    this.rootView = rootView;
    this.llRootConfirmGoods = llRootConfirmGoods;
    this.refundSubmit = refundSubmit;
    this.rvConfirmGoods = rvConfirmGoods;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root comes back; attaching, if asked for, is
    // done with addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_confirm_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmGoodsBinding bind(@NonNull View rootView) {
    // Not assigned for the root field, because that view is never looked up; the first lookup
    // below sets it before any break can read it.
    int id;
    missingId: {
      // The root itself is this view, so it is cast rather than searched for and cannot trigger
      // the missing-id path. A root that is not a FrameLayout fails here with ClassCastException.
      FrameLayout llRootConfirmGoods = (FrameLayout) rootView;

      id = R.id.refund_submit;
      TextView refundSubmit = ViewBindings.findChildViewById(rootView, id);
      if (refundSubmit == null) {
        break missingId;
      }

      id = R.id.rv_confirm_goods;
      RecyclerView rvConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvConfirmGoods == null) {
        break missingId;
      }

      return new ActivityConfirmGoodsBinding((FrameLayout) rootView, llRootConfirmGoods,
          refundSubmit, rvConfirmGoods);
    }
    // Only reached after a break; turns the id of the absent child into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
