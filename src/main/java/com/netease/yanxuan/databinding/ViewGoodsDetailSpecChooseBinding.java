/*
 * Binds the goods-detail spec-choose row, rooted in a ConstraintLayout, to typed fields for its
 * eight named children plus the root. Both inflate overloads end in bind. bind looks the children
 * up by id in declaration order and passes them to the private constructor, or throws naming the
 * first id it did not find. The root is also exposed as linearCommodityFormatAmountChoose, so that
 * field and getRoot return one object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.talnolor.module.goods.view.commidityinfo.ExposedSkusView;

public final class ViewGoodsDetailSpecChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExposedSkusView exposedSkus;

  @NonNull
  public final ImageButton imgArrowRight;

  @NonNull
  public final ConstraintLayout linearCommodityFormatAmountChoose;

  @NonNull
  public final TextView tvCommodityFormatAmount;

  @NonNull
  public final TextView tvCommodityPreSaleTag;

  @NonNull
  public final TextView tvCommoditySelectedCount;

  @NonNull
  public final TextView tvCommodityService;

  @NonNull
  public final YxTextView tvHasselect;

  @NonNull
  public final TextView tvLowStockWarn;

  /**
   * Private so every instance comes from bind with each argument already checked non-null.
   */
  private ViewGoodsDetailSpecChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExposedSkusView exposedSkus, @NonNull ImageButton imgArrowRight,
      @NonNull ConstraintLayout linearCommodityFormatAmountChoose,
      @NonNull TextView tvCommodityFormatAmount, @NonNull TextView tvCommodityPreSaleTag,
      @NonNull TextView tvCommoditySelectedCount, @NonNull TextView tvCommodityService,
      @NonNull YxTextView tvHasselect, @NonNull TextView tvLowStockWarn) {
    this.rootView = rootView;
    this.exposedSkus = exposedSkus;
    this.imgArrowRight = imgArrowRight;
    this.linearCommodityFormatAmountChoose = linearCommodityFormatAmountChoose;
    this.tvCommodityFormatAmount = tvCommodityFormatAmount;
    this.tvCommodityPreSaleTag = tvCommodityPreSaleTag;
    this.tvCommoditySelectedCount = tvCommoditySelectedCount;
    this.tvCommodityService = tvCommodityService;
    this.tvHasselect = tvHasselect;
    this.tvLowStockWarn = tvLowStockWarn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailSpecChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is unattached and its XML layout params are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailSpecChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind casts
    // to ConstraintLayout; the parent is still used to build layout params.
    View root = inflater.inflate(R.layout.view_goods_detail_spec_choose, parent, false);
    // parent is dereferenced here, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailSpecChooseBinding bind(@NonNull View rootView) {
    // Any absent required child breaks out to the error below with its id.
    int id;
    // Each failed check breaks with id still set to the id just tried; e.g. if exposed_skus is
    // absent, the first check breaks and the message names exposed_skus without any other child
    // being looked at.
    missingId: {
      id = R.id.exposed_skus;
      ExposedSkusView exposedSkus = ViewBindings.findChildViewById(rootView, id);
      if (exposedSkus == null) {
        break missingId;
      }

      id = R.id.img_arrow_right;
      ImageButton imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      // No id is set before this cast, so it cannot send control to the error path; a root of
      // another type throws ClassCastException instead.
      ConstraintLayout linearCommodityFormatAmountChoose = (ConstraintLayout) rootView;

      id = R.id.tv_commodity_format_amount;
      TextView tvCommodityFormatAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityFormatAmount == null) {
        break missingId;
      }

      id = R.id.tv_commodity_pre_sale_tag;
      TextView tvCommodityPreSaleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityPreSaleTag == null) {
        break missingId;
      }

      id = R.id.tv_commodity_selected_count;
      TextView tvCommoditySelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommoditySelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_commodity_service;
      TextView tvCommodityService = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityService == null) {
        break missingId;
      }

      id = R.id.tv_hasselect;
      YxTextView tvHasselect = ViewBindings.findChildViewById(rootView, id);
      if (tvHasselect == null) {
        break missingId;
      }

      id = R.id.tv_low_stock_warn;
      TextView tvLowStockWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvLowStockWarn == null) {
        break missingId;
      }

      // Only reached once all eight lookups returned non-null views; the root is cast again for
      // the rootView field.
      return new ViewGoodsDetailSpecChooseBinding((ConstraintLayout) rootView, exposedSkus,
          imgArrowRight, linearCommodityFormatAmountChoose, tvCommodityFormatAmount,
          tvCommodityPreSaleTag, tvCommoditySelectedCount, tvCommodityService, tvHasselect,
          tvLowStockWarn);
    }
    // Resolves the recorded id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
