/*
 * Binds a goods item layout with a RelativeLayout root: text, image and layout children plus one
 * nested binding for an included hint section. Both inflate overloads end in bind, and bind checks
 * fifteen children one after another. The included section is first found as a View and then
 * wrapped by ViewRefundHintBinding.bind before the remaining lookups continue. If any child is
 * missing, a NullPointerException names the first absent id. A returned binding therefore has
 * every field set.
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
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemExchangeConfirmGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrowConfirmGoods;

  /**
   * Holds a nested binding rather than a view, so its children are reached through this object and
   * its root through getRoot.
   */
  @NonNull
  public final ViewRefundHintBinding llGlassConfirmGoods;

  /**
   * Found under ll_price; the layout must supply a LinearLayout here or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llPrice;

  /**
   * Typed LinearLayout in this layout, although ItemExchangeDetailBackGoodsBinding binds the same
   * id name as a RelativeLayout. Each binding matches its own layout file.
   */
  @NonNull
  public final LinearLayout rlSpecConfirmGoods;

  /**
   * SimpleDraweeView is an image view from the Fresco library; it is bound here like any other
   * child.
   */
  @NonNull
  public final SimpleDraweeView sdvGoodsConfirmGoods;

  @NonNull
  public final TextView tvCountConfirmGoods;

  @NonNull
  public final TextView tvNameConfirmGoods;

  @NonNull
  public final TextView tvPriceConfirmGoods;

  @NonNull
  public final TextView tvServiceRemind;

  @NonNull
  public final TextView tvSpecConfirmGoods;

  @NonNull
  public final TextView tvSpecInnerConfirmGoods;

  @NonNull
  public final TextView tvSpecPre;

  @NonNull
  public final TextView tvStatusConfirmGoods;

  @NonNull
  public final TextView tvTagConfirmGoods;

  /**
   * A plain View, unlike the divider in ItemExchangeDetailBackGoodsBinding, which is wrapped in a
   * nested binding.
   */
  @NonNull
  public final View viewDividerConfirmGoods;

  /**
   * Private, so callers obtain instances only from bind, with all fifteen children already
   * checked.
   */
  private ItemExchangeConfirmGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrowConfirmGoods, @NonNull ViewRefundHintBinding llGlassConfirmGoods,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout rlSpecConfirmGoods,
      @NonNull SimpleDraweeView sdvGoodsConfirmGoods, @NonNull TextView tvCountConfirmGoods,
      @NonNull TextView tvNameConfirmGoods, @NonNull TextView tvPriceConfirmGoods,
      @NonNull TextView tvServiceRemind, @NonNull TextView tvSpecConfirmGoods,
      @NonNull TextView tvSpecInnerConfirmGoods, @NonNull TextView tvSpecPre,
      @NonNull TextView tvStatusConfirmGoods, @NonNull TextView tvTagConfirmGoods,
      @NonNull View viewDividerConfirmGoods) {
    this.rootView = rootView;
    this.ivArrowConfirmGoods = ivArrowConfirmGoods;
    this.llGlassConfirmGoods = llGlassConfirmGoods;
    this.llPrice = llPrice;
    this.rlSpecConfirmGoods = rlSpecConfirmGoods;
    this.sdvGoodsConfirmGoods = sdvGoodsConfirmGoods;
    this.tvCountConfirmGoods = tvCountConfirmGoods;
    this.tvNameConfirmGoods = tvNameConfirmGoods;
    this.tvPriceConfirmGoods = tvPriceConfirmGoods;
    this.tvServiceRemind = tvServiceRemind;
    this.tvSpecConfirmGoods = tvSpecConfirmGoods;
    this.tvSpecInnerConfirmGoods = tvSpecInnerConfirmGoods;
    this.tvSpecPre = tvSpecPre;
    this.tvStatusConfirmGoods = tvStatusConfirmGoods;
    this.tvTagConfirmGoods = tvTagConfirmGoods;
    this.viewDividerConfirmGoods = viewDividerConfirmGoods;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeConfirmGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the caller adds getRoot where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeConfirmGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens next. A true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_exchange_confirm_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeConfirmGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break exits with id set to the failed lookup. If tv_price_confirm_goods is missing, id
    // equals R.id.tv_price_confirm_goods, and the seven lookups after it are skipped.
    missingId: {
      id = R.id.iv_arrow_confirm_goods;
      ImageView ivArrowConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowConfirmGoods == null) {
        break missingId;
      }

      id = R.id.ll_glass_confirm_goods;
      // Found as a plain View first, so a missing include is reported here under its own id, like
      // the other children.
      View llGlassConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGlassConfirmGoods == null) {
        break missingId;
      }
      // Built before the later lookups run, so the nested binding is discarded if a later child
      // turns out to be missing. Any exception it throws is not caught here.
      ViewRefundHintBinding binding_llGlassConfirmGoods = ViewRefundHintBinding.bind(llGlassConfirmGoods);

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rl_spec_confirm_goods;
      LinearLayout rlSpecConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (rlSpecConfirmGoods == null) {
        break missingId;
      }

      id = R.id.sdv_goods_confirm_goods;
      SimpleDraweeView sdvGoodsConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (sdvGoodsConfirmGoods == null) {
        break missingId;
      }

      id = R.id.tv_count_confirm_goods;
      TextView tvCountConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvCountConfirmGoods == null) {
        break missingId;
      }

      id = R.id.tv_name_confirm_goods;
      TextView tvNameConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvNameConfirmGoods == null) {
        break missingId;
      }

      id = R.id.tv_price_confirm_goods;
      TextView tvPriceConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceConfirmGoods == null) {
        break missingId;
      }

      id = R.id.tv_service_remind;
      TextView tvServiceRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRemind == null) {
        break missingId;
      }

      id = R.id.tv_spec_confirm_goods;
      TextView tvSpecConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecConfirmGoods == null) {
        break missingId;
      }

      id = R.id.tv_spec_inner_confirm_goods;
      TextView tvSpecInnerConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecInnerConfirmGoods == null) {
        break missingId;
      }

      id = R.id.tv_spec_pre;
      TextView tvSpecPre = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecPre == null) {
        break missingId;
      }

      id = R.id.tv_status_confirm_goods;
      TextView tvStatusConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusConfirmGoods == null) {
        break missingId;
      }

      id = R.id.tv_tag_confirm_goods;
      TextView tvTagConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvTagConfirmGoods == null) {
        break missingId;
      }

      id = R.id.view_divider_confirm_goods;
      View viewDividerConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerConfirmGoods == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several neighbouring
      // arguments share the type TextView, so swapping two would compile silently.
      return new ItemExchangeConfirmGoodsBinding((RelativeLayout) rootView, ivArrowConfirmGoods,
          binding_llGlassConfirmGoods, llPrice, rlSpecConfirmGoods, sdvGoodsConfirmGoods,
          tvCountConfirmGoods, tvNameConfirmGoods, tvPriceConfirmGoods, tvServiceRemind,
          tvSpecConfirmGoods, tvSpecInnerConfirmGoods, tvSpecPre, tvStatusConfirmGoods,
          tvTagConfirmGoods, viewDividerConfirmGoods);
    }
    // Only reachable through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
