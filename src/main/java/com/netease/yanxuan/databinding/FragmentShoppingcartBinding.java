/*
 * Binds the fragment_shoppingcart layout and exposes 21 child views as typed final fields. Either
 * inflate overload builds the view tree and hands its root to bind. bind searches for each id in a
 * fixed order and fails fast, throwing an exception that names the first missing id. When every
 * lookup succeeds, bind casts the root to RelativeLayout and passes all the views to the private
 * constructor, which only stores them. Every check happens in bind, so a binding object never
 * holds a null view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.shoppingcart.view.RewardGuideTipBar;

public final class FragmentShoppingcartBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, whose RelativeLayout return type
   * narrows the View that ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnVipIconTips;

  @NonNull
  public final TextView commoditiesAllAmount;

  @NonNull
  public final CheckBox commoditiesAllSelectedRb;

  /**
   * The lookup result is cast to this library list type, so a different widget class under
   * commodities_lsv fails with ClassCastException inside bind rather than later.
   */
  @NonNull
  public final HTRefreshRecyclerView commoditiesLsv;

  @NonNull
  public final TextView commoditiesPreBonus;

  @NonNull
  public final LinearLayout commoditiesPurchaseBtn;

  @NonNull
  public final TextView commoditiesPurchaseText;

  @NonNull
  public final TextView commoditiesSumPriceTv;

  @NonNull
  public final FrameLayout flAllSelected;

  @NonNull
  public final LinearLayout llYellowBanner;

  @NonNull
  public final FrameLayout lvInitOrder;

  /**
   * Same rule for this app-defined view class: the layout must place a RewardGuideTipBar, or a
   * subclass of it, under lv_reward_guide_tips.
   */
  @NonNull
  public final RewardGuideTipBar lvRewardGuideTips;

  @NonNull
  public final RecyclerView rvFreeTry;

  @NonNull
  public final ImageView shoppingBannerButtonArrow;

  @NonNull
  public final TextView shoppingBannerButtonDesc;

  @NonNull
  public final TextView shoppingBannerDesc;

  @NonNull
  public final SimpleDraweeView shoppingBannerPic;

  @NonNull
  public final LinearLayout shoppingcartTotalPrice;

  @NonNull
  public final AppBarLayout tipContainer;

  @NonNull
  public final TextView tvSecondeLine;

  @NonNull
  public final TextView tvSelectTips;

  /**
   * The constructor performs no checks and is private, so bind is the only way to build an
   * instance and its null checks always run first.
   */
  private FragmentShoppingcartBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout btnVipIconTips, @NonNull TextView commoditiesAllAmount,
      @NonNull CheckBox commoditiesAllSelectedRb, @NonNull HTRefreshRecyclerView commoditiesLsv,
      @NonNull TextView commoditiesPreBonus, @NonNull LinearLayout commoditiesPurchaseBtn,
      @NonNull TextView commoditiesPurchaseText, @NonNull TextView commoditiesSumPriceTv,
      @NonNull FrameLayout flAllSelected, @NonNull LinearLayout llYellowBanner,
      @NonNull FrameLayout lvInitOrder, @NonNull RewardGuideTipBar lvRewardGuideTips,
      @NonNull RecyclerView rvFreeTry, @NonNull ImageView shoppingBannerButtonArrow,
      @NonNull TextView shoppingBannerButtonDesc, @NonNull TextView shoppingBannerDesc,
      @NonNull SimpleDraweeView shoppingBannerPic, @NonNull LinearLayout shoppingcartTotalPrice,
      @NonNull AppBarLayout tipContainer, @NonNull TextView tvSecondeLine,
      @NonNull TextView tvSelectTips) {
    this.rootView = rootView;
    this.btnVipIconTips = btnVipIconTips;
    this.commoditiesAllAmount = commoditiesAllAmount;
    this.commoditiesAllSelectedRb = commoditiesAllSelectedRb;
    this.commoditiesLsv = commoditiesLsv;
    this.commoditiesPreBonus = commoditiesPreBonus;
    this.commoditiesPurchaseBtn = commoditiesPurchaseBtn;
    this.commoditiesPurchaseText = commoditiesPurchaseText;
    this.commoditiesSumPriceTv = commoditiesSumPriceTv;
    this.flAllSelected = flAllSelected;
    this.llYellowBanner = llYellowBanner;
    this.lvInitOrder = lvInitOrder;
    this.lvRewardGuideTips = lvRewardGuideTips;
    this.rvFreeTry = rvFreeTry;
    this.shoppingBannerButtonArrow = shoppingBannerButtonArrow;
    this.shoppingBannerButtonDesc = shoppingBannerButtonDesc;
    this.shoppingBannerDesc = shoppingBannerDesc;
    this.shoppingBannerPic = shoppingBannerPic;
    this.shoppingcartTotalPrice = shoppingcartTotalPrice;
    this.tipContainer = tipContainer;
    this.tvSecondeLine = tvSecondeLine;
    this.tvSelectTips = tvSelectTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingcartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container, and
    // the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingcartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and attached by hand, so the parent still supplies
    // layout params; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_shoppingcart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingcartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the return and falls
    // through to the exception, leaving id at the failing lookup.
    missingId: {
      // Lookups stop at the first null. For example, if the first three views exist but
      // commodities_lsv does not, the remaining 17 are never searched.
      id = R.id.btn_vip_icon_tips;
      // findChildViewById searches the views beneath rootView, not rootView itself, and casts the
      // match to the declared type.
      FrameLayout btnVipIconTips = ViewBindings.findChildViewById(rootView, id);
      if (btnVipIconTips == null) {
        break missingId;
      }

      id = R.id.commodities_all_amount;
      TextView commoditiesAllAmount = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesAllAmount == null) {
        break missingId;
      }

      id = R.id.commodities_all_selected_rb;
      CheckBox commoditiesAllSelectedRb = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesAllSelectedRb == null) {
        break missingId;
      }

      id = R.id.commodities_lsv;
      HTRefreshRecyclerView commoditiesLsv = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesLsv == null) {
        break missingId;
      }

      id = R.id.commodities_pre_bonus;
      TextView commoditiesPreBonus = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesPreBonus == null) {
        break missingId;
      }

      id = R.id.commodities_purchase_btn;
      LinearLayout commoditiesPurchaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesPurchaseBtn == null) {
        break missingId;
      }

      id = R.id.commodities_purchase_text;
      TextView commoditiesPurchaseText = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesPurchaseText == null) {
        break missingId;
      }

      id = R.id.commodities_sum_price_tv;
      TextView commoditiesSumPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesSumPriceTv == null) {
        break missingId;
      }

      id = R.id.fl_all_selected;
      FrameLayout flAllSelected = ViewBindings.findChildViewById(rootView, id);
      if (flAllSelected == null) {
        break missingId;
      }

      id = R.id.ll_yellow_banner;
      LinearLayout llYellowBanner = ViewBindings.findChildViewById(rootView, id);
      if (llYellowBanner == null) {
        break missingId;
      }

      id = R.id.lv_init_order;
      FrameLayout lvInitOrder = ViewBindings.findChildViewById(rootView, id);
      if (lvInitOrder == null) {
        break missingId;
      }

      id = R.id.lv_reward_guide_tips;
      RewardGuideTipBar lvRewardGuideTips = ViewBindings.findChildViewById(rootView, id);
      if (lvRewardGuideTips == null) {
        break missingId;
      }

      id = R.id.rvFreeTry;
      RecyclerView rvFreeTry = ViewBindings.findChildViewById(rootView, id);
      if (rvFreeTry == null) {
        break missingId;
      }

      id = R.id.shopping_banner_button_arrow;
      ImageView shoppingBannerButtonArrow = ViewBindings.findChildViewById(rootView, id);
      if (shoppingBannerButtonArrow == null) {
        break missingId;
      }

      id = R.id.shopping_banner_button_desc;
      TextView shoppingBannerButtonDesc = ViewBindings.findChildViewById(rootView, id);
      if (shoppingBannerButtonDesc == null) {
        break missingId;
      }

      id = R.id.shopping_banner_desc;
      TextView shoppingBannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (shoppingBannerDesc == null) {
        break missingId;
      }

      id = R.id.shopping_banner_pic;
      SimpleDraweeView shoppingBannerPic = ViewBindings.findChildViewById(rootView, id);
      if (shoppingBannerPic == null) {
        break missingId;
      }

      id = R.id.shoppingcart_total_price;
      LinearLayout shoppingcartTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (shoppingcartTotalPrice == null) {
        break missingId;
      }

      id = R.id.tip_container;
      AppBarLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.tv_seconde_line;
      TextView tvSecondeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondeLine == null) {
        break missingId;
      }

      id = R.id.tv_select_tips;
      TextView tvSelectTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTips == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws. Arguments are matched by position,
      // and many share the TextView type, so swapping two of them would compile and silently
      // exchange fields.
      return new FragmentShoppingcartBinding((RelativeLayout) rootView, btnVipIconTips,
          commoditiesAllAmount, commoditiesAllSelectedRb, commoditiesLsv, commoditiesPreBonus,
          commoditiesPurchaseBtn, commoditiesPurchaseText, commoditiesSumPriceTv, flAllSelected,
          llYellowBanner, lvInitOrder, lvRewardGuideTips, rvFreeTry, shoppingBannerButtonArrow,
          shoppingBannerButtonDesc, shoppingBannerDesc, shoppingBannerPic, shoppingcartTotalPrice,
          tipContainer, tvSecondeLine, tvSelectTips);
    }
    // getResourceName gives "package:type/entry", so the example above yields a message ending in
    // ":id/commodities_lsv".
    String missingId = rootView.getResources().getResourceName(id);
    // Because a NullPointerException is unchecked, callers have no try/catch to write, and a
    // layout that drifts from this binding fails at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
