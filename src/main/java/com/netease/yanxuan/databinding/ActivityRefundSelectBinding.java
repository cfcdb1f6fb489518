/*
 * Holds every view of the refund selection layout: a LinearLayout root with ten required children,
 * among them layouts, a checkbox, text views, a pull-to-refresh recycler and an included divider.
 * inflate inflates the layout detached, adds it to the parent on request and calls bind. bind
 * walks the ten ids in a fixed order and stops at the first absent view, throwing with its name;
 * otherwise it builds the holder. The divider is the only entry stored as a nested binding rather
 * than a plain view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class ActivityRefundSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cbAllDelegateRefundSelect;

  @NonNull
  public final CheckBox cbCheckAllRefundSelect;

  /**
   * Typed as the divider layout's binding class rather than View. bind builds it from the found
   * divider view.
   */
  @NonNull
  public final ViewHorizontalLine1pxBlackAlpha15Binding dividerBottomRefundSelect;

  @NonNull
  public final LinearLayout llBottomRefundSelect;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final TextView refundBannerDesc;

  @NonNull
  public final LinearLayout refundYellowBanner;

  @NonNull
  public final HTRefreshRecyclerView rvRefundSelect;

  @NonNull
  public final TextView tvCountRefundSelect;

  @NonNull
  public final TextView tvMoneyRefundSelect;

  /**
   * The constructor is called only from bind after every lookup has succeeded, so no argument
   * reaching it is null.
   */
  private ActivityRefundSelectBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cbAllDelegateRefundSelect, @NonNull CheckBox cbCheckAllRefundSelect,
      @NonNull ViewHorizontalLine1pxBlackAlpha15Binding dividerBottomRefundSelect,
      @NonNull LinearLayout llBottomRefundSelect, @NonNull TextView nextStep,
      @NonNull TextView refundBannerDesc, @NonNull LinearLayout refundYellowBanner,
      @NonNull HTRefreshRecyclerView rvRefundSelect, @NonNull TextView tvCountRefundSelect,
      @NonNull TextView tvMoneyRefundSelect) {
    this.rootView = rootView;
    this.cbAllDelegateRefundSelect = cbAllDelegateRefundSelect;
    this.cbCheckAllRefundSelect = cbCheckAllRefundSelect;
    this.dividerBottomRefundSelect = dividerBottomRefundSelect;
    this.llBottomRefundSelect = llBottomRefundSelect;
    this.nextStep = nextStep;
    this.refundBannerDesc = refundBannerDesc;
    this.refundYellowBanner = refundYellowBanner;
    this.rvRefundSelect = rvRefundSelect;
    this.tvCountRefundSelect = tvCountRefundSelect;
    this.tvMoneyRefundSelect = tvMoneyRefundSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refund_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that returns null breaks out of this block, leaving id set to the view that was
    // not found. The constructor call at the end is reached only when all ten views exist.
    missingId: {
      id = R.id.cb_all_delegate_refund_select;
      FrameLayout cbAllDelegateRefundSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllDelegateRefundSelect == null) {
        break missingId;
      }

      id = R.id.cb_check_all_refund_select;
      CheckBox cbCheckAllRefundSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckAllRefundSelect == null) {
        break missingId;
      }

      // The divider is first fetched as a plain View, so a missing id still takes the common break
      // path before the view is handed to the nested binding.
      id = R.id.divider_bottom_refund_select;
      View dividerBottomRefundSelect = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomRefundSelect == null) {
        break missingId;
      }
      // Wrapping comes right after the null check, so this call only receives a found view. If the
      // call itself throws, the exception leaves bind directly, not through the missing-id message
      // below.
      ViewHorizontalLine1pxBlackAlpha15Binding binddividerBottomRefundSelect = ViewHorizontalLine1pxBlackAlpha15Binding.bind(dividerBottomRefundSelect);

      id = R.id.ll_bottom_refund_select;
      LinearLayout llBottomRefundSelect = ViewBindings.findChildViewById(rootView, id);
      if (llBottomRefundSelect == null) {
        break missingId;
      }

      id = R.id.next_step;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.refund_banner_desc;
      TextView refundBannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (refundBannerDesc == null) {
        break missingId;
      }

      id = R.id.refund_yellow_banner;
      LinearLayout refundYellowBanner = ViewBindings.findChildViewById(rootView, id);
      if (refundYellowBanner == null) {
        break missingId;
      }

      id = R.id.rv_refund_select;
      HTRefreshRecyclerView rvRefundSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvRefundSelect == null) {
        break missingId;
      }

      id = R.id.tv_count_refund_select;
      TextView tvCountRefundSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCountRefundSelect == null) {
        break missingId;
      }

      id = R.id.tv_money_refund_select;
      TextView tvMoneyRefundSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyRefundSelect == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Several arguments share
      // the TextView or LinearLayout type, so a swap would still compile but assign the wrong
      // views.
      return new ActivityRefundSelectBinding((LinearLayout) rootView, cbAllDelegateRefundSelect,
          cbCheckAllRefundSelect, binddividerBottomRefundSelect, llBottomRefundSelect, nextStep,
          refundBannerDesc, refundYellowBanner, rvRefundSelect, tvCountRefundSelect,
          tvMoneyRefundSelect);
    }
    // For example, if only tv_money_refund_select is missing, the nine earlier lookups pass, id
    // ends as R.id.tv_money_refund_select, and the message ends with that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
