/*
 * Binds a goods card layout whose views are inflated straight into a parent supplied by the
 * caller: the image, name, tag view, original and current price, price row, sale tag and tag
 * container. inflate adds the layout to parent and then binds parent itself, so the parent becomes
 * the root and the binding has no separate top-level view of its own. bind looks up all eight ids
 * in a fixed order and throws, naming the first one absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.StrikeThroughTextView;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;

public final class CategoryGoodsLayoutBinding implements ViewBinding {
  /**
   * A plain View rather than a layout type, since it is whatever parent or view was passed to
   * bind; no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleDraweeView goodsImg;

  @NonNull
  public final YxTextView goodsName;

  @NonNull
  public final GoodsTagView goodsTags;

  @NonNull
  public final StrikeThroughTextView originPrice;

  @NonNull
  public final YxTextView price;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView saleTag;

  @NonNull
  public final FrameLayout tagLayout;

  private CategoryGoodsLayoutBinding(@NonNull View rootView, @NonNull SimpleDraweeView goodsImg,
      @NonNull YxTextView goodsName, @NonNull GoodsTagView goodsTags,
      @NonNull StrikeThroughTextView originPrice, @NonNull YxTextView price,
      @NonNull LinearLayout priceLayout, @NonNull TextView saleTag,
      @NonNull FrameLayout tagLayout) {
    this.rootView = rootView;
    this.goodsImg = goodsImg;
    this.goodsName = goodsName;
    this.goodsTags = goodsTags;
    this.originPrice = originPrice;
    this.price = price;
    this.priceLayout = priceLayout;
    this.saleTag = saleTag;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is annotated @NonNull, but annotations are not checked at run time, so a null is
    // rejected here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, and bind then searches parent for
    // the new views. If parent already holds views with these ids, the lookup may find those
    // instead.
    inflater.inflate(R.layout.category_goods_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CategoryGoodsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Eight lookups run in order; for example, a parent missing both price and sale_tag fails at
    // price, the fifth, and the error names only that id.
    missingId: {
      id = R.id.goods_img;
      SimpleDraweeView goodsImg = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg == null) {
        break missingId;
      }

      id = R.id.goods_name;
      YxTextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_tags;
      GoodsTagView goodsTags = ViewBindings.findChildViewById(rootView, id);
      if (goodsTags == null) {
        break missingId;
      }

      id = R.id.origin_price;
      StrikeThroughTextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.price;
      YxTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.sale_tag;
      TextView saleTag = ViewBindings.findChildViewById(rootView, id);
      if (saleTag == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      FrameLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View that contains the eight ids can be bound.
      return new CategoryGoodsLayoutBinding(rootView, goodsImg, goodsName, goodsTags, originPrice,
          price, priceLayout, saleTag, tagLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
