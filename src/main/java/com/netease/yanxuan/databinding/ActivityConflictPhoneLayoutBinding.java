/*
 * Binds the views of the activity_conflict_phone_layout resource into typed final fields, so
 * callers reach them without their own id lookups. Callers either inflate the layout through
 * inflate, which hands the new root to bind, or pass an already inflated root to bind directly.
 * bind resolves every required child by id and builds the binding only when all ten are present,
 * so an instance never holds a partly filled set of views. Otherwise it throws an exception that
 * names the first missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.myphone.view.ConflictPhoneUserInfoView;

public final class ActivityConflictPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Custom view resolved from assets_view; like every public field here, it is set once in the
   * constructor and never reassigned.
   */
  @NonNull
  public final ConflictPhoneUserInfoView assetsView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivide;

  private ActivityConflictPhoneLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConflictPhoneUserInfoView assetsView, @NonNull ImageView ivTips,
      @NonNull LinearLayout llButtonContainer, @NonNull TextView tvCancel, @NonNull TextView tvReason,
      @NonNull TextView tvSubmit, @NonNull TextView tvSubtitle, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull View viewDivide) {
    this.rootView = rootView;
    this.assetsView = assetsView;
    this.ivTips = ivTips;
    this.llButtonContainer = llButtonContainer;
    this.tvCancel = tvCancel;
    this.tvReason = tvReason;
    this.tvSubmit = tvSubmit;
    this.tvSubtitle = tvSubtitle;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConflictPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConflictPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the inflated layout root rather than the
    // parent, while parent still supplies layout parameters; attachment is done by hand just
    // below.
    View root = inflater.inflate(R.layout.activity_conflict_phone_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConflictPhoneLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The id local always holds the id being tried, so after a break it names the view that
    // failed; for example, if assets_view and iv_tips resolve but llButtonContainer does not, the
    // message carries the resource name of llButtonContainer.
    missingId: {
      id = R.id.assets_view;
      ConflictPhoneUserInfoView assetsView = rootView.findViewById(id);
      if (assetsView == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.llButtonContainer;
      LinearLayout llButtonContainer = rootView.findViewById(id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here even after every lookup has passed.
      return new ActivityConflictPhoneLayoutBinding((RelativeLayout) rootView, assetsView, ivTips,
          llButtonContainer, tvCancel, tvReason, tvSubmit, tvSubtitle, tvTips, tvTitle, viewDivide);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
