/*
 * Binds the inflated activity_mobile_account_login_tip_layout to final fields for its avatar
 * image, title and account texts, button container, scroll view, cancel and submit texts, and two
 * dividers. The inflate overloads inflate the layout and hand the root to bind. bind resolves each
 * required child in a fixed order and throws naming the first one missing; otherwise it builds the
 * object around the root cast to RelativeLayout.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * Only bind can build it because the constructor is private, so every field of an instance that
 * exists is non-null.
 */
public final class ActivityMobileAccountLoginTipLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView avatarImg;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView titleH1;

  @NonNull
  public final TextView titleH2;

  @NonNull
  public final TextView tvAccountInfo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubmit;

  /**
   * viewBottomDivider and viewDividerBottom come from two separate ids, view_bottom_divider and
   * view_divider_bottom. Both are required, so removing either one from the layout makes bind
   * throw.
   */
  @NonNull
  public final View viewBottomDivider;

  @NonNull
  public final View viewDividerBottom;

  private ActivityMobileAccountLoginTipLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView avatarImg, @NonNull LinearLayout llButtonContainer,
      @NonNull ScrollView scrollview, @NonNull TextView titleH1, @NonNull TextView titleH2,
      @NonNull TextView tvAccountInfo, @NonNull TextView tvCancel, @NonNull TextView tvName,
      @NonNull TextView tvSubmit, @NonNull View viewBottomDivider,
      @NonNull View viewDividerBottom) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.llButtonContainer = llButtonContainer;
    this.scrollview = scrollview;
    this.titleH1 = titleH1;
    this.titleH2 = titleH2;
    this.tvAccountInfo = tvAccountInfo;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
    this.viewBottomDivider = viewBottomDivider;
    this.viewDividerBottom = viewDividerBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileAccountLoginTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent, which leaves the root unattached
    // and without LayoutParams generated by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileAccountLoginTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build LayoutParams. Attaching happens in the next
    // step so that bind always receives the layout's own root; attaching during inflation would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_mobile_account_login_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileAccountLoginTipLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Execution leaves this block in one of two ways: through the return, when all eleven lookups
    // succeed, or through a break that leaves id set to the lookup that failed.
    missingId: {
      id = R.id.avatar_img;
      SimpleDraweeView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.llButtonContainer;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.title_h1;
      TextView titleH1 = ViewBindings.findChildViewById(rootView, id);
      if (titleH1 == null) {
        break missingId;
      }

      id = R.id.title_h2;
      TextView titleH2 = ViewBindings.findChildViewById(rootView, id);
      if (titleH2 == null) {
        break missingId;
      }

      id = R.id.tv_account_info;
      TextView tvAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_bottom;
      View viewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      // Several arguments share the TextView type, so the order here must follow the constructor's
      // parameters. A swap such as tvCancel with tvSubmit would still compile but would bind each
      // field to the other view.
      return new ActivityMobileAccountLoginTipLayoutBinding((RelativeLayout) rootView, avatarImg,
          llButtonContainer, scrollview, titleH1, titleH2, tvAccountInfo, tvCancel, tvName,
          tvSubmit, viewBottomDivider, viewDividerBottom);
    }
    // For example, if title_h2 is missing, the lookups stop there and the message names title_h2's
    // resource, not any later id that might also be absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
