/*
 * Holds typed references to the views of the activity_new_order_commodities layout, so callers
 * reach them as fields instead of repeating id lookups. A caller either inflates the layout
 * through an inflate overload, which ends in bind, or passes a root inflated elsewhere straight to
 * bind. bind resolves all twelve child views by id in a fixed order and runs the private
 * constructor only after every one is found, so any returned instance has every field set. The
 * first absent view ends the call with a NullPointerException naming that id. The root must be a
 * LinearLayout, because bind casts it to one.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.view.ProMemberBannerView;
import com.netease.yanxuan.module.pay.view.SaveMoneyCardBannerView;
import com.netease.yanxuan.module.pay.view.ShareFirstCardBannerView;

public final class ActivityNewOrderCommoditiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HTRefreshRecyclerView commoditiesRv;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final TextView ocaRebate;

  @NonNull
  public final TextView orderBtn;

  @NonNull
  public final ProMemberBannerView proMemberView;

  @NonNull
  public final TextView realPaymentDesc;

  @NonNull
  public final TextView realPaymentTv;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final SaveMoneyCardBannerView saveMoneyCardBanner;

  @NonNull
  public final ShareFirstCardBannerView shareFirstCardBanner;

  @NonNull
  public final FrameLayout tipContainer;

  @NonNull
  public final TextView tvBottomTip;

  private ActivityNewOrderCommoditiesBinding(@NonNull LinearLayout rootView,
      @NonNull HTRefreshRecyclerView commoditiesRv, @NonNull LinearLayout left,
      @NonNull TextView ocaRebate, @NonNull TextView orderBtn,
      @NonNull ProMemberBannerView proMemberView, @NonNull TextView realPaymentDesc,
      @NonNull TextView realPaymentTv, @NonNull LinearLayout right,
      @NonNull SaveMoneyCardBannerView saveMoneyCardBanner,
      @NonNull ShareFirstCardBannerView shareFirstCardBanner, @NonNull FrameLayout tipContainer,
      @NonNull TextView tvBottomTip) {
    this.rootView = rootView;
    this.commoditiesRv = commoditiesRv;
    this.left = left;
    this.ocaRebate = ocaRebate;
    this.orderBtn = orderBtn;
    this.proMemberView = proMemberView;
    this.realPaymentDesc = realPaymentDesc;
    this.realPaymentTv = realPaymentTv;
    this.right = right;
    this.saveMoneyCardBanner = saveMoneyCardBanner;
    this.shareFirstCardBanner = shareFirstCardBanner;
    this.tipContainer = tipContainer;
    this.tvBottomTip = tvBottomTip;
  }

  /**
   * Returns the same root object that bind received, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityNewOrderCommoditiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater still uses it to build the root's layout params.
   * Attaching is left to the addView below so that the inflated root, not the parent, is what
   * reaches bind.
   */
  @NonNull
  public static ActivityNewOrderCommoditiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_order_commodities, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are resolved in field order, and the first null breaks out of the labelled block, so
   * when several views are absent only the earliest is reported. For example, if tip_container and
   * tv_bottom_tip are both missing, id still holds R.id.tip_container at the break, and the
   * message names that resource.
   */
  @NonNull
  public static ActivityNewOrderCommoditiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // The only normal exit from this block is the return at its end; every break lands on the
    // throw after it.
    missingId: {
      id = R.id.commodities_rv;
      HTRefreshRecyclerView commoditiesRv = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesRv == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.oca_rebate;
      TextView ocaRebate = ViewBindings.findChildViewById(rootView, id);
      if (ocaRebate == null) {
        break missingId;
      }

      id = R.id.order_btn;
      TextView orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.pro_member_view;
      ProMemberBannerView proMemberView = ViewBindings.findChildViewById(rootView, id);
      if (proMemberView == null) {
        break missingId;
      }

      id = R.id.real_payment_desc;
      TextView realPaymentDesc = ViewBindings.findChildViewById(rootView, id);
      if (realPaymentDesc == null) {
        break missingId;
      }

      id = R.id.real_payment_tv;
      TextView realPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (realPaymentTv == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.save_money_card_banner;
      SaveMoneyCardBannerView saveMoneyCardBanner = ViewBindings.findChildViewById(rootView, id);
      if (saveMoneyCardBanner == null) {
        break missingId;
      }

      id = R.id.share_first_card_banner;
      ShareFirstCardBannerView shareFirstCardBanner = ViewBindings.findChildViewById(rootView, id);
      if (shareFirstCardBanner == null) {
        break missingId;
      }

      id = R.id.tip_container;
      FrameLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise, even when
      // every child lookup succeeded.
      return new ActivityNewOrderCommoditiesBinding((LinearLayout) rootView, commoditiesRv, left,
          ocaRebate, orderBtn, proMemberView, realPaymentDesc, realPaymentTv, right,
          saveMoneyCardBanner, shareFirstCardBanner, tipContainer, tvBottomTip);
    }
    // getResourceName turns the recorded integer id into its readable resource name for the
    // message, and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
