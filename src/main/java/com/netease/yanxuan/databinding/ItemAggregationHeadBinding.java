/*
 * Wraps the views of the item_aggregation_head layout so callers reach each one through a typed
 * final field instead of repeated lookups. Callers either inflate the layout, which hands the new
 * tree to bind, or call bind on a tree they already hold. bind resolves sixteen child ids one by
 * one against the root and builds the object only when every one is found; otherwise it throws
 * with the name of the first missing id. The instance holds nothing but these view references,
 * which stay fixed after construction.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.CycleCountDownTextView;
import com.netease.yanxuan.module.selectorview.view.SelectorView;

public final class ItemAggregationHeadBinding implements ViewBinding {
  /**
   * Top LinearLayout of the tree; getRoot returns it, and it is the same object as lvHeadView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnExpandFetch;

  @NonNull
  public final TextView btnShrinkFetch;

  @NonNull
  public final LinearLayout couponTagContainer;

  @NonNull
  public final CycleCountDownTextView cycleCountDown;

  /**
   * 价格分区
   */
  @NonNull
  public final FrameLayout flPriceRange;

  @NonNull
  public final ImageView ivCouponDivider;

  /**
   * 优惠券详情
   */
  @NonNull
  public final LinearLayout lvCouponContent;

  @NonNull
  public final FrameLayout lvCouponExpand;

  @NonNull
  public final LinearLayout lvCouponShrink;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it and getRoot() refer to
   * one view.
   */
  @NonNull
  public final LinearLayout lvHeadView;

  /**
   * 属性选择器
   */
  @NonNull
  public final SelectorView slvFilter;

  /**
   * 活动剩余时间
   */
  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShrinkName;

  @NonNull
  public final TextView tvSuffix;

  @NonNull
  public final TextView tvTimeDesc;

  /**
   * Private, so instances come only from bind, which has already found every argument in the same
   * tree.
   */
  private ItemAggregationHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView btnExpandFetch,
      @NonNull TextView btnShrinkFetch, @NonNull LinearLayout couponTagContainer,
      @NonNull CycleCountDownTextView cycleCountDown, @NonNull FrameLayout flPriceRange,
      @NonNull ImageView ivCouponDivider, @NonNull LinearLayout lvCouponContent,
      @NonNull FrameLayout lvCouponExpand, @NonNull LinearLayout lvCouponShrink,
      @NonNull LinearLayout lvHeadView, @NonNull SelectorView slvFilter, @NonNull TextView tvCountdown,
      @NonNull TextView tvDesc, @NonNull TextView tvPrice, @NonNull TextView tvShrinkName,
      @NonNull TextView tvSuffix, @NonNull TextView tvTimeDesc) {
    this.rootView = rootView;
    this.btnExpandFetch = btnExpandFetch;
    this.btnShrinkFetch = btnShrinkFetch;
    this.couponTagContainer = couponTagContainer;
    this.cycleCountDown = cycleCountDown;
    this.flPriceRange = flPriceRange;
    this.ivCouponDivider = ivCouponDivider;
    this.lvCouponContent = lvCouponContent;
    this.lvCouponExpand = lvCouponExpand;
    this.lvCouponShrink = lvCouponShrink;
    this.lvHeadView = lvHeadView;
    this.slvFilter = slvFilter;
    this.tvCountdown = tvCountdown;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvShrinkName = tvShrinkName;
    this.tvSuffix = tvSuffix;
    this.tvTimeDesc = tvTimeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the root element are not resolved against any
   * container until a caller attaches the view.
   */
  @NonNull
  public static ItemAggregationHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the parent for layout parameters but never lets the inflater attach; when attachToParent
   * is true the root is added afterwards, which needs a non-null parent. The result always comes
   * from bind, so a layout lacking any expected id fails here.
   */
  @NonNull
  public static ItemAggregationHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.item_aggregation_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from a tree that already exists. The root is cast to LinearLayout without a
   * check, and every id looked up below must exist under it.
   */
  @NonNull
  public static ItemAggregationHeadBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookups run in this fixed order and stop at the first null: with both tv_desc and tv_price
    // absent, the error names tv_desc because it is checked first.
    missingId: {
      id = R.id.btn_expand_fetch;
      TextView btnExpandFetch = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandFetch == null) {
        break missingId;
      }

      id = R.id.btn_shrink_fetch;
      TextView btnShrinkFetch = ViewBindings.findChildViewById(rootView, id);
      if (btnShrinkFetch == null) {
        break missingId;
      }

      id = R.id.coupon_tag_container;
      LinearLayout couponTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponTagContainer == null) {
        break missingId;
      }

      id = R.id.cycle_count_down;
      CycleCountDownTextView cycleCountDown = ViewBindings.findChildViewById(rootView, id);
      if (cycleCountDown == null) {
        break missingId;
      }

      id = R.id.fl_price_range;
      FrameLayout flPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (flPriceRange == null) {
        break missingId;
      }

      id = R.id.iv_coupon_divider;
      ImageView ivCouponDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponDivider == null) {
        break missingId;
      }

      id = R.id.lv_coupon_content;
      LinearLayout lvCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (lvCouponContent == null) {
        break missingId;
      }

      id = R.id.lv_coupon_expand;
      FrameLayout lvCouponExpand = ViewBindings.findChildViewById(rootView, id);
      if (lvCouponExpand == null) {
        break missingId;
      }

      id = R.id.lv_coupon_shrink;
      LinearLayout lvCouponShrink = ViewBindings.findChildViewById(rootView, id);
      if (lvCouponShrink == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this role, so this step cannot fail on a missing id.
      LinearLayout lvHeadView = (LinearLayout) rootView;

      id = R.id.slv_filter;
      SelectorView slvFilter = ViewBindings.findChildViewById(rootView, id);
      if (slvFilter == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_shrink_name;
      TextView tvShrinkName = ViewBindings.findChildViewById(rootView, id);
      if (tvShrinkName == null) {
        break missingId;
      }

      id = R.id.tv_suffix;
      TextView tvSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffix == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      TextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root is cast again for the first
      // argument, so it and lvHeadView end up pointing at the same object.
      return new ItemAggregationHeadBinding((LinearLayout) rootView, btnExpandFetch, btnShrinkFetch,
          couponTagContainer, cycleCountDown, flPriceRange, ivCouponDivider, lvCouponContent,
          lvCouponExpand, lvCouponShrink, lvHeadView, slvFilter, tvCountdown, tvDesc, tvPrice,
          tvShrinkName, tvSuffix, tvTimeDesc);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
