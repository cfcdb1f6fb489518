/*
 * Binds the commodity info layout, whose root is a CommodityInfoLayout, into one holder of typed
 * references. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * every required child in a fixed order and stops at the first one that is absent. Five children
 * come from included layouts; for each, bind finds the included root as a plain View and hands it
 * to that layout's own binding class, so the holder nests those bindings. Six ViewStub fields hold
 * placeholders that callers can inflate later.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.DltjColorView;
import com.netease.yanxuan.module.goods.view.GoodsSuitView;
import com.netease.yanxuan.module.goods.view.commidityinfo.CommodityInfoLayout;
import com.netease.yanxuan.module.goods.view.commidityinfo.PurchaseTypesView;
import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.ArrivalLayout;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.BonusBarLayout;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.LayawayLayout;

/**
 * A view binding class for the `view_good_detail_infos.xml` layout file.
 *
 * <p>Provides direct access to the views in the layout.
 */
public final class ViewGoodDetailInfosBinding implements ViewBinding {
  /**
   * Top view of the layout, typed as CommodityInfoLayout. bind stores the same object in
   * viewGoodInfo.
   */
  @NonNull
  private final CommodityInfoLayout rootView;

  /**
   * This field, like the other ViewStub fields, keeps the stub object itself. After
   * ViewStub.inflate swaps the stub out of the hierarchy, the field still points at the detached
   * stub, not at the view that replaced it.
   */
  @NonNull
  public final ViewStub expertExperienceStub;

  @NonNull
  public final DltjColorView flDltj;

  @NonNull
  public final FrameLayout flNewGiftContainer;

  @NonNull
  public final ViewStub goodCommentStubBottom;

  @NonNull
  public final ViewStub goodCommentStubTop;

  /**
   * Nested binding for an included layout. Its views are reached through it, and its root is the
   * view found under layout_atmosphere_build.
   */
  @NonNull
  public final ViewGoodDetailAtmosphereBuildBinding layoutAtmosphereBuild;

  @NonNull
  public final LayawayLayout layoutLayaway;

  @NonNull
  public final ArrivalLayout lvArrival;

  @NonNull
  public final ViewGoodDetailCommonLineBinding lvBaitiao;

  @NonNull
  public final BonusBarLayout lvBonus;

  @NonNull
  public final ViewGoodDetailMutlPackBinding lvMultiPack;

  @NonNull
  public final ViewGoodDetailPromotionBinding promotion;

  @NonNull
  public final PurchaseTypesView purchaseTypes;

  @NonNull
  public final ViewStub rankingEntryStub;

  @NonNull
  public final ViewStub recHotContainerStubA;

  @NonNull
  public final ViewStub recHotContainerStubB;

  @NonNull
  public final SimpleDraweeView sdvGoodStory;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final ViewGoodDetailPricesBinding viewGoodDetailPrices;

  @NonNull
  public final GoodsSuitView viewGoodDetailSuit;

  @NonNull
  public final CommodityInfoLayout viewGoodInfo;

  private ViewGoodDetailInfosBinding(@NonNull CommodityInfoLayout rootView,
      @NonNull ViewStub expertExperienceStub, @NonNull DltjColorView flDltj,
      @NonNull FrameLayout flNewGiftContainer, @NonNull ViewStub goodCommentStubBottom,
      @NonNull ViewStub goodCommentStubTop,
      @NonNull ViewGoodDetailAtmosphereBuildBinding layoutAtmosphereBuild,
      @NonNull LayawayLayout layoutLayaway, @NonNull ArrivalLayout lvArrival,
      @NonNull ViewGoodDetailCommonLineBinding lvBaitiao, @NonNull BonusBarLayout lvBonus,
      @NonNull ViewGoodDetailMutlPackBinding lvMultiPack,
      @NonNull ViewGoodDetailPromotionBinding promotion, @NonNull PurchaseTypesView purchaseTypes,
      @NonNull ViewStub rankingEntryStub, @NonNull ViewStub recHotContainerStubA,
      @NonNull ViewStub recHotContainerStubB, @NonNull SimpleDraweeView sdvGoodStory,
      @NonNull TextView tvCommodityName, @NonNull ViewGoodDetailPricesBinding viewGoodDetailPrices,
      @NonNull GoodsSuitView viewGoodDetailSuit, @NonNull CommodityInfoLayout viewGoodInfo) {
    this.rootView = rootView;
    this.expertExperienceStub = expertExperienceStub;
    this.flDltj = flDltj;
    this.flNewGiftContainer = flNewGiftContainer;
    this.goodCommentStubBottom = goodCommentStubBottom;
    this.goodCommentStubTop = goodCommentStubTop;
    this.layoutAtmosphereBuild = layoutAtmosphereBuild;
    this.layoutLayaway = layoutLayaway;
    this.lvArrival = lvArrival;
    this.lvBaitiao = lvBaitiao;
    this.lvBonus = lvBonus;
    this.lvMultiPack = lvMultiPack;
    this.promotion = promotion;
    this.purchaseTypes = purchaseTypes;
    this.rankingEntryStub = rankingEntryStub;
    this.recHotContainerStubA = recHotContainerStubA;
    this.recHotContainerStubB = recHotContainerStubB;
    this.sdvGoodStory = sdvGoodStory;
    this.tvCommodityName = tvCommodityName;
    this.viewGoodDetailPrices = viewGoodDetailPrices;
    this.viewGoodDetailSuit = viewGoodDetailSuit;
    this.viewGoodInfo = viewGoodInfo;
  }

  @Override
  @NonNull
  public CommodityInfoLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailInfosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so parent only supplies layout params and
    // attaching is done just below. When attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.view_good_detail_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailInfosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of their id names, and a break leaves id naming the first
    // absent view. For example, if fl_new_gift_container is absent, expert_experience_stub and
    // fl_dltj pass, the third check breaks, and the message names fl_new_gift_container; nothing
    // after it is checked.
    missingId: {
      id = R.id.expert_experience_stub;
      ViewStub expertExperienceStub = ViewBindings.findChildViewById(rootView, id);
      if (expertExperienceStub == null) {
        break missingId;
      }

      id = R.id.fl_dltj;
      DltjColorView flDltj = ViewBindings.findChildViewById(rootView, id);
      if (flDltj == null) {
        break missingId;
      }

      id = R.id.fl_new_gift_container;
      FrameLayout flNewGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (flNewGiftContainer == null) {
        break missingId;
      }

      id = R.id.good_comment_stub_bottom;
      ViewStub goodCommentStubBottom = ViewBindings.findChildViewById(rootView, id);
      if (goodCommentStubBottom == null) {
        break missingId;
      }

      id = R.id.good_comment_stub_top;
      ViewStub goodCommentStubTop = ViewBindings.findChildViewById(rootView, id);
      if (goodCommentStubTop == null) {
        break missingId;
      }

      id = R.id.layout_atmosphere_build;
      // Found as a plain View because this step only checks that the included root exists. The
      // included layout's own child views are resolved by its binding class.
      View layoutAtmosphereBuild = ViewBindings.findChildViewById(rootView, id);
      if (layoutAtmosphereBuild == null) {
        break missingId;
      }
      // Delegates to the included layout's binding, which runs its own lookups and can throw its
      // own missing-view exception naming an id inside that layout. Because this runs before the
      // lookups below, such a failure is reported instead of any later absent id in this layout.
      ViewGoodDetailAtmosphereBuildBinding binding_layoutAtmosphereBuild = ViewGoodDetailAtmosphereBuildBinding.bind(layoutAtmosphereBuild);

      id = R.id.layout_layaway;
      LayawayLayout layoutLayaway = ViewBindings.findChildViewById(rootView, id);
      if (layoutLayaway == null) {
        break missingId;
      }

      id = R.id.lv_arrival;
      ArrivalLayout lvArrival = ViewBindings.findChildViewById(rootView, id);
      if (lvArrival == null) {
        break missingId;
      }

      id = R.id.lv_baitiao;
      View lvBaitiao = ViewBindings.findChildViewById(rootView, id);
      if (lvBaitiao == null) {
        break missingId;
      }
      // Same delegation as for the atmosphere block. Any missing view inside the common-line
      // layout is reported by ViewGoodDetailCommonLineBinding.bind, not by this method.
      ViewGoodDetailCommonLineBinding binding_lvBaitiao = ViewGoodDetailCommonLineBinding.bind(lvBaitiao);

      id = R.id.lv_bonus;
      BonusBarLayout lvBonus = ViewBindings.findChildViewById(rootView, id);
      if (lvBonus == null) {
        break missingId;
      }

      id = R.id.lv_multi_pack;
      View lvMultiPack = ViewBindings.findChildViewById(rootView, id);
      if (lvMultiPack == null) {
        break missingId;
      }
      // ViewGoodDetailMutlPackBinding.bind only casts this view to MultiPackGoodsBundleView, so a
      // view of the wrong type surfaces here as ClassCastException rather than as a missing-view
      // error.
      ViewGoodDetailMutlPackBinding binding_lvMultiPack = ViewGoodDetailMutlPackBinding.bind(lvMultiPack);

      id = R.id.promotion;
      View promotion = ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }
      // Binds the included promotion layout. The result is stored in the promotion field, so
      // callers reach its views through that nested binding.
      ViewGoodDetailPromotionBinding binding_promotion = ViewGoodDetailPromotionBinding.bind(promotion);

      id = R.id.purchase_types;
      PurchaseTypesView purchaseTypes = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTypes == null) {
        break missingId;
      }

      id = R.id.ranking_entry_stub;
      ViewStub rankingEntryStub = ViewBindings.findChildViewById(rootView, id);
      if (rankingEntryStub == null) {
        break missingId;
      }

      id = R.id.rec_hot_container_stub_a;
      ViewStub recHotContainerStubA = ViewBindings.findChildViewById(rootView, id);
      if (recHotContainerStubA == null) {
        break missingId;
      }

      id = R.id.rec_hot_container_stub_b;
      ViewStub recHotContainerStubB = ViewBindings.findChildViewById(rootView, id);
      if (recHotContainerStubB == null) {
        break missingId;
      }

      id = R.id.sdv_good_story;
      SimpleDraweeView sdvGoodStory = ViewBindings.findChildViewById(rootView, id);
      if (sdvGoodStory == null) {
        break missingId;
      }

      id = R.id.tv_commodity_name;
      TextView tvCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityName == null) {
        break missingId;
      }

      id = R.id.view_good_detail_prices;
      View viewGoodDetailPrices = ViewBindings.findChildViewById(rootView, id);
      if (viewGoodDetailPrices == null) {
        break missingId;
      }
      // Last nested binding. Its failures, like the others, abort bind before the
      // view_good_detail_suit lookup runs.
      ViewGoodDetailPricesBinding binding_viewGoodDetailPrices = ViewGoodDetailPricesBinding.bind(viewGoodDetailPrices);

      id = R.id.view_good_detail_suit;
      GoodsSuitView viewGoodDetailSuit = ViewBindings.findChildViewById(rootView, id);
      if (viewGoodDetailSuit == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root of the wrong type throws
      // ClassCastException only once all children were found. viewGoodInfo ends up as the same
      // object as rootView.
      CommodityInfoLayout viewGoodInfo = (CommodityInfoLayout) rootView;

      return new ViewGoodDetailInfosBinding((CommodityInfoLayout) rootView, expertExperienceStub,
          flDltj, flNewGiftContainer, goodCommentStubBottom, goodCommentStubTop,
          binding_layoutAtmosphereBuild, layoutLayaway, lvArrival, binding_lvBaitiao, lvBonus,
          binding_lvMultiPack, binding_promotion, purchaseTypes, rankingEntryStub,
          recHotContainerStubA, recHotContainerStubB, sdvGoodStory, tvCommodityName,
          binding_viewGoodDetailPrices, viewGoodDetailSuit, viewGoodInfo);
    }
    // Reached only through a break, with id naming the absent view. Every absent view is reported
    // as a NullPointerException that carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
