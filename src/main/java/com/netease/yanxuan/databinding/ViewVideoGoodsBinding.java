/*
 * Holds the views of the video goods layout: a ConstraintLayout root, an image view loaded through
 * SimpleDraweeView, and a TextView. The content field is not searched for. bind takes the root
 * itself for it, so clVideoGoodsContent and getRoot return the same object.
 * ViewVideoShoppingInfoPanelBinding calls bind on a child view it has found, so this class serves
 * both on its own and nested inside that panel.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewVideoGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. It is set from a cast in bind, not from a lookup, so it
   * can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout clVideoGoodsContent;

  @NonNull
  public final SimpleDraweeView ivVideoGoods;

  @NonNull
  public final TextView tvVideoGoods;

  private ViewVideoGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideoGoodsContent, @NonNull SimpleDraweeView ivVideoGoods,
      @NonNull TextView tvVideoGoods) {
    this.rootView = rootView;
    this.clVideoGoodsContent = clVideoGoodsContent;
    this.ivVideoGoods = ivVideoGoods;
    this.tvVideoGoods = tvVideoGoods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the attach step below is separate and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_video_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before any id check runs.
      ConstraintLayout clVideoGoodsContent = (ConstraintLayout) rootView;

      id = R.id.iv_video_goods;
      SimpleDraweeView ivVideoGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoGoods == null) {
        break missingId;
      }

      id = R.id.tv_video_goods;
      TextView tvVideoGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoGoods == null) {
        break missingId;
      }

      // rootView is cast a second time here for the private root field; both fields end up
      // pointing at the same view.
      return new ViewVideoGoodsBinding((ConstraintLayout) rootView, clVideoGoodsContent,
          ivVideoGoods, tvVideoGoods);
    }
    // If the image is missing, the text lookup never runs, so the message names iv_video_goods
    // even when both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
