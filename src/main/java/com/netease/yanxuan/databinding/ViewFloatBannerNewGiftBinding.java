/*
 * Binds the new-gift floating banner layout: one FrameLayout root and nine child views (an icon
 * container, close and divider images, a banner container and five text views). The no-argument
 * inflate delegates to the three-argument form, which inflates the layout, optionally attaches it,
 * and passes the new root to bind. bind resolves each child by id in a fixed order. On success it
 * yields a holder whose final public fields callers read directly; any missing view stops the
 * lookup and raises an exception naming that id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewFloatBannerNewGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flNewGiftIcon;

  @NonNull
  public final ImageView ivBannerClose;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final RelativeLayout llNewGiftBanner;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvNewGiftCondition;

  @NonNull
  public final TextView tvNewGiftExpTime;

  @NonNull
  public final TextView tvNewGiftPrice;

  @NonNull
  public final TextView tvNewGiftTitle;

  private ViewFloatBannerNewGiftBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout flNewGiftIcon, @NonNull ImageView ivBannerClose,
      @NonNull ImageView ivDivider, @NonNull RelativeLayout llNewGiftBanner,
      @NonNull TextView tvExpireTime, @NonNull TextView tvNewGiftCondition,
      @NonNull TextView tvNewGiftExpTime, @NonNull TextView tvNewGiftPrice,
      @NonNull TextView tvNewGiftTitle) {
    this.rootView = rootView;
    this.flNewGiftIcon = flNewGiftIcon;
    this.ivBannerClose = ivBannerClose;
    this.ivDivider = ivDivider;
    this.llNewGiftBanner = llNewGiftBanner;
    this.tvExpireTime = tvExpireTime;
    this.tvNewGiftCondition = tvNewGiftCondition;
    this.tvNewGiftExpTime = tvNewGiftExpTime;
    this.tvNewGiftPrice = tvNewGiftPrice;
    this.tvNewGiftTitle = tvNewGiftTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatBannerNewGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatBannerNewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater never attaches the root. When parent is
    // given, it only supplies layout params for the root, and attaching is done below by hand.
    View root = inflater.inflate(R.layout.view_float_banner_new_gift, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; the root is added as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatBannerNewGiftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup stores its id before searching, and the first null result breaks out of the
    // block, skipping the constructor, so the id left in place names exactly the missing view. For
    // example, if the icon and close views exist but iv_divider does not, id still holds
    // R.id.iv_divider when control reaches the throw below.
    missingId: {
      id = R.id.fl_new_gift_icon;
      LinearLayout flNewGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (flNewGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_banner_close;
      ImageView ivBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerClose == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.ll_new_gift_banner;
      RelativeLayout llNewGiftBanner = ViewBindings.findChildViewById(rootView, id);
      if (llNewGiftBanner == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_new_gift_condition;
      TextView tvNewGiftCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGiftCondition == null) {
        break missingId;
      }

      id = R.id.tv_new_gift_exp_time;
      TextView tvNewGiftExpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGiftExpTime == null) {
        break missingId;
      }

      id = R.id.tv_new_gift_price;
      TextView tvNewGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_new_gift_title;
      TextView tvNewGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGiftTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all nine views are found; a root of any other type
      // fails here with a ClassCastException.
      return new ViewFloatBannerNewGiftBinding((FrameLayout) rootView, flNewGiftIcon, ivBannerClose,
          ivDivider, llNewGiftBanner, tvExpireTime, tvNewGiftCondition, tvNewGiftExpTime,
          tvNewGiftPrice, tvNewGiftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
