/*
 * Binds the activity_upstream_sms_verify layout: a LinearLayout root with two ImageViews and five
 * YxTextViews. Both inflate overloads build the tree and hand it to bind. bind resolves the seven
 * children by id in field order and stops at the first one it cannot find, reporting that id in a
 * NullPointerException. A binding is returned only when all seven are present, so every field
 * holds a live view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ActivityUpstreamSmsVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of these fields is set once in the constructor from the views bind found, and is never
   * reassigned.
   */
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgUpstreamSms;

  @NonNull
  public final YxTextView tvCountDown;

  @NonNull
  public final YxTextView tvCouponTip;

  @NonNull
  public final YxTextView tvSendSmsTip;

  @NonNull
  public final YxTextView tvSendTip;

  @NonNull
  public final YxTextView tvSentWaitTip;

  private ActivityUpstreamSmsVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLogo, @NonNull ImageView imgUpstreamSms,
      @NonNull YxTextView tvCountDown, @NonNull YxTextView tvCouponTip,
      @NonNull YxTextView tvSendSmsTip, @NonNull YxTextView tvSendTip,
      @NonNull YxTextView tvSentWaitTip) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.imgUpstreamSms = imgUpstreamSms;
    this.tvCountDown = tvCountDown;
    this.tvCouponTip = tvCouponTip;
    this.tvSendSmsTip = tvSendSmsTip;
    this.tvSendTip = tvSendTip;
    this.tvSentWaitTip = tvSentWaitTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpstreamSmsVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpstreamSmsVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so this returns the inflated root. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_upstream_sms_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpstreamSmsVerifyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. For example, if tv_coupon_tip and tv_send_tip
      // are both absent, the block exits at the fourth check and only tv_coupon_tip is reported.
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_upstream_sms;
      ImageView imgUpstreamSms = ViewBindings.findChildViewById(rootView, id);
      if (imgUpstreamSms == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      // findChildViewById returns the view with the declared type, so a view with this id that is
      // not a YxTextView fails with ClassCastException, not with the missing-view error.
      YxTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tip;
      YxTextView tvCouponTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTip == null) {
        break missingId;
      }

      id = R.id.tv_send_sms_tip;
      YxTextView tvSendSmsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsTip == null) {
        break missingId;
      }

      id = R.id.tv_send_tip;
      YxTextView tvSendTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTip == null) {
        break missingId;
      }

      // This is the last of the seven checks. Passing it means every required child was found.
      id = R.id.tv_sent_wait_tip;
      YxTextView tvSentWaitTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSentWaitTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed. Any other root type
      // throws ClassCastException.
      return new ActivityUpstreamSmsVerifyBinding((LinearLayout) rootView, imgLogo, imgUpstreamSms,
          tvCountDown, tvCouponTip, tvSendSmsTip, tvSendTip, tvSentWaitTip);
    }
    // id still holds the lookup that failed, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
