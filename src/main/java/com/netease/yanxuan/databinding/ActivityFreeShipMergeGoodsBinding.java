/*
 * Gives typed access to the activity_free_ship_merge_goods layout: a LinearLayout root with a
 * blank-state view, a slider pager and an included bottom bar. The bottom bar is exposed as its
 * own nested binding rather than as a view. bind checks the ids in the order bottom bar, blank
 * view, pager. The first missing one stops the build and is named in the thrown exception.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForAutoFillSlider;
import com.netease.yanxuan.module.base.view.YXBlankView;

public final class ActivityFreeShipMergeGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included bottom layout's binding, whose own fields reach the bar's children; its root is
   * the view found under bottom_bar.
   */
  @NonNull
  public final ViewFreeshipMergeGoodsBottomLayoutBinding bottomBar;

  @NonNull
  public final YXBlankView freeshipBlank;

  @NonNull
  public final ViewPagerForAutoFillSlider vpFreeshipMergeGoods;

  private ActivityFreeShipMergeGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFreeshipMergeGoodsBottomLayoutBinding bottomBar,
      @NonNull YXBlankView freeshipBlank,
      @NonNull ViewPagerForAutoFillSlider vpFreeshipMergeGoods) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.freeshipBlank = freeshipBlank;
    this.vpFreeshipMergeGoods = vpFreeshipMergeGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeShipMergeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree; the root's layout_ attributes are dropped because no parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeShipMergeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root take layout params from it without
    // being added yet. addView below does the attaching and needs parent non-null.
    View root = inflater.inflate(R.layout.activity_free_ship_merge_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeShipMergeGoodsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      // Found as a plain View because it only serves as the root handed to the nested bind below.
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // The nested bind checks the bottom bar's own children and throws its own exception if one
      // is missing. That happens before freeship_blank is ever looked up.
      ViewFreeshipMergeGoodsBottomLayoutBinding bindingBottomBar = ViewFreeshipMergeGoodsBottomLayoutBinding.bind(bottomBar);

      id = R.id.freeship_blank;
      YXBlankView freeshipBlank = ViewBindings.findChildViewById(rootView, id);
      if (freeshipBlank == null) {
        break missingId;
      }

      id = R.id.vp_freeship_merge_goods;
      ViewPagerForAutoFillSlider vpFreeshipMergeGoods = ViewBindings.findChildViewById(rootView, id);
      if (vpFreeshipMergeGoods == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; the root cast is the last thing that can fail.
      return new ActivityFreeShipMergeGoodsBinding((LinearLayout) rootView, bindingBottomBar,
          freeshipBlank, vpFreeshipMergeGoods);
    }
    // Only a break from the block gets here, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
