/*
 * Binds the coupon management layout, a coupon activation view, a pager and an included WeChat
 * subscribe block, under a FrameLayout root. bind finds the children by id. For the included
 * block, it builds a nested ItemWechatSubscribeBinding from the found view, so callers reach that
 * block's children through the wechat field.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;
import com.netease.yanxuan.module.coupon.view.CouponActiveView;

public final class ActivityCouponManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CouponActiveView cavCouponActiveView;

  @NonNull
  public final ViewPagerForSlider vpCoupon;

  /**
   * A nested binding rather than a view; its root is the view found under R.id.wechat.
   */
  @NonNull
  public final ItemWechatSubscribeBinding wechat;

  private ActivityCouponManageBinding(@NonNull FrameLayout rootView,
      @NonNull CouponActiveView cavCouponActiveView, @NonNull ViewPagerForSlider vpCoupon,
      @NonNull ItemWechatSubscribeBinding wechat) {
    this.rootView = rootView;
    this.cavCouponActiveView = cavCouponActiveView;
    this.vpCoupon = vpCoupon;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that inflate returns the layout root; attaching, when asked for, is done
    // by addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.activity_coupon_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cav_coupon_active_view;
      CouponActiveView cavCouponActiveView = ViewBindings.findChildViewById(rootView, id);
      if (cavCouponActiveView == null) {
        break missingId;
      }

      id = R.id.vp_coupon;
      ViewPagerForSlider vpCoupon = ViewBindings.findChildViewById(rootView, id);
      if (vpCoupon == null) {
        break missingId;
      }

      id = R.id.wechat;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are bound by the nested binding.
      View wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }
      // Runs only after the include's root was found, so a missing include is reported below under
      // the wechat id.
      ItemWechatSubscribeBinding binding_wechat = ItemWechatSubscribeBinding.bind(wechat);

      return new ActivityCouponManageBinding((FrameLayout) rootView, cavCouponActiveView, vpCoupon,
          binding_wechat);
    }
    // Reached only through a break; the id still names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
