/*
 * Binds the activity_suit layout, a LinearLayout root holding an add-to-cart Button and a
 * ViewPagerForAutoFillSlider. The inflate overloads build the tree and hand it to bind. bind looks
 * up each child by id in a fixed order and fails on the first one it cannot find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForAutoFillSlider;

public final class ActivitySuitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cbCommodityAddToCartBtn;

  @NonNull
  public final ViewPagerForAutoFillSlider vpMyCommodityBundle;

  private ActivitySuitBinding(@NonNull LinearLayout rootView,
      @NonNull Button cbCommodityAddToCartBtn,
      @NonNull ViewPagerForAutoFillSlider vpMyCommodityBundle) {
    this.rootView = rootView;
    this.cbCommodityAddToCartBtn = cbCommodityAddToCartBtn;
    this.vpMyCommodityBundle = vpMyCommodityBundle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value; the parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_suit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuitBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Lookups run in field order, so the first absent view decides the message. For example, if
      // both views are absent, the button's id is the one reported.
      id = R.id.cb_commodity_add_to_cart_btn;
      Button cbCommodityAddToCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (cbCommodityAddToCartBtn == null) {
        break missingId;
      }

      id = R.id.vp_my_commodity_bundle;
      ViewPagerForAutoFillSlider vpMyCommodityBundle = ViewBindings.findChildViewById(rootView, id);
      if (vpMyCommodityBundle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have passed.
      return new ActivitySuitBinding((LinearLayout) rootView, cbCommodityAddToCartBtn,
          vpMyCommodityBundle);
    }
    // id still holds the lookup that failed, so its resource name names the absent view in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
