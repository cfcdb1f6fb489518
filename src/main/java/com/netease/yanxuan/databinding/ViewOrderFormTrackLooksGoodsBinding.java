/*
 * Holds typed references to the children of the inflated view_order_form_track_looks_goods layout:
 * a LinearLayout root with one TextView, three SimpleDraweeView images and an inner LinearLayout.
 * Both inflate methods create the root and pass it to bind, and callers that already have a root
 * can call bind directly. bind looks up each child once, in a fixed order, and either returns a
 * binding with every field set or throws, naming the first id it could not find. Nothing in a
 * binding changes after it is built.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * LinearLayout 中包含3张商品图的 View
 */
public final class ViewOrderFormTrackLooksGoodsBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns. bind casts the passed view to LinearLayout only after
   * all five lookups succeed, so a root of another type fails with ClassCastException, not with
   * the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commodityNumDesc;

  @NonNull
  public final SimpleDraweeView commodityPicLeft;

  @NonNull
  public final SimpleDraweeView commodityPicMid;

  @NonNull
  public final SimpleDraweeView commodityPicRight;

  @NonNull
  public final LinearLayout lookGoodsLayout;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * child for null.
   */
  private ViewOrderFormTrackLooksGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commodityNumDesc, @NonNull SimpleDraweeView commodityPicLeft,
      @NonNull SimpleDraweeView commodityPicMid, @NonNull SimpleDraweeView commodityPicRight,
      @NonNull LinearLayout lookGoodsLayout) {
    this.rootView = rootView;
    this.commodityNumDesc = commodityNumDesc;
    this.commodityPicLeft = commodityPicLeft;
    this.commodityPicMid = commodityPicMid;
    this.commodityPicRight = commodityPicRight;
    this.lookGoodsLayout = lookGoodsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is attached
   * nowhere.
   */
  @NonNull
  public static ViewOrderFormTrackLooksGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderFormTrackLooksGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root itself is returned; a non-null parent is
    // still used to build matching layout params for the root.
    View root = inflater.inflate(R.layout.view_order_form_track_looks_goods, parent, false);
    // When attachToParent is true, parent must be non-null, because addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderFormTrackLooksGoodsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so at a break it holds the id that was just found
    // missing.
    int id;
    missingId: {
      id = R.id.commodity_num_desc;
      TextView commodityNumDesc = ViewBindings.findChildViewById(rootView, id);
      if (commodityNumDesc == null) {
        break missingId;
      }

      id = R.id.commodity_pic_left;
      SimpleDraweeView commodityPicLeft = ViewBindings.findChildViewById(rootView, id);
      if (commodityPicLeft == null) {
        break missingId;
      }

      id = R.id.commodity_pic_mid;
      SimpleDraweeView commodityPicMid = ViewBindings.findChildViewById(rootView, id);
      if (commodityPicMid == null) {
        break missingId;
      }

      id = R.id.commodity_pic_right;
      SimpleDraweeView commodityPicRight = ViewBindings.findChildViewById(rootView, id);
      if (commodityPicRight == null) {
        break missingId;
      }

      id = R.id.look_goods_layout;
      LinearLayout lookGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (lookGoodsLayout == null) {
        break missingId;
      }

      return new ViewOrderFormTrackLooksGoodsBinding((LinearLayout) rootView, commodityNumDesc,
          commodityPicLeft, commodityPicMid, commodityPicRight, lookGoodsLayout);
    }
    // Example: the root has commodity_num_desc but no commodity_pic_left. The second check breaks
    // with id equal to R.id.commodity_pic_left, and the message is the prefix plus that resource's
    // package:type/entry name. The later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
