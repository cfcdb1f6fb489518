/*
 * Binds the goods display layout: a RelativeLayout root with a product image inside a
 * RoundRelativeLayout, a hint line and three price texts. Both inflate overloads end in bind. Bind
 * finds six child ids in order and throws a NullPointerException naming the first missing one;
 * otherwise the private constructor stores each view in a final field.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.explore.view.RoundRelativeLayout;

public final class ViewLiveGoodsShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goodsHint;

  @NonNull
  public final SimpleDraweeView goodsImg;

  /**
   * The lookup in bind is typed to RoundRelativeLayout, so a plain RelativeLayout under
   * goods_img_layout would throw ClassCastException there.
   */
  @NonNull
  public final RoundRelativeLayout goodsImgLayout;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView unitYuan;

  private ViewLiveGoodsShowBinding(@NonNull RelativeLayout rootView, @NonNull TextView goodsHint,
      @NonNull SimpleDraweeView goodsImg, @NonNull RoundRelativeLayout goodsImgLayout,
      @NonNull TextView originalPrice, @NonNull TextView price, @NonNull TextView unitYuan) {
    this.rootView = rootView;
    this.goodsHint = goodsHint;
    this.goodsImg = goodsImg;
    this.goodsImgLayout = goodsImgLayout;
    this.originalPrice = originalPrice;
    this.price = price;
    this.unitYuan = unitYuan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveGoodsShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveGoodsShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_goods_show, parent, false);
    // Adding is done by hand only when attachToParent is true; a null parent in that case throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveGoodsShowBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The block breaks at the first null with id still naming it. For example, if goods_img is
    // absent, goods_hint is found, the second lookup breaks, and the message names goods_img.
    missingId: {
      id = R.id.goods_hint;
      TextView goodsHint = ViewBindings.findChildViewById(rootView, id);
      if (goodsHint == null) {
        break missingId;
      }

      id = R.id.goods_img;
      SimpleDraweeView goodsImg = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg == null) {
        break missingId;
      }

      id = R.id.goods_img_layout;
      RoundRelativeLayout goodsImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsImgLayout == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.unit_yuan;
      TextView unitYuan = ViewBindings.findChildViewById(rootView, id);
      if (unitYuan == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise ClassCastException is
      // thrown here, once all six children were found.
      return new ViewLiveGoodsShowBinding((RelativeLayout) rootView, goodsHint, goodsImg,
          goodsImgLayout, originalPrice, price, unitYuan);
    }
    // Turns the numeric id into its full resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
