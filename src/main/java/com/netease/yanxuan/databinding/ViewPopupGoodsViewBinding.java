/*
 * Holds typed references to the views of the popup goods card layout. Both inflate overloads build
 * the view tree from R.layout.view_popup_goods_view and pass its root to bind. bind finds each
 * required child by id and hands them all to the private constructor. Callers then read
 * explainingTag, goodsImg and the other public fields directly. A missing child makes bind throw
 * instead of returning a partial binding.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewPopupGoodsViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind requires the view it receives to be a CardView, and getRoot
   * returns this same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView explainingTag;

  @NonNull
  public final SimpleDraweeView goodsImg;

  @NonNull
  public final View goodsImgLayer;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsNum;

  @NonNull
  public final TextView goodsPrice;

  private ViewPopupGoodsViewBinding(@NonNull CardView rootView, @NonNull TextView explainingTag,
      @NonNull SimpleDraweeView goodsImg, @NonNull View goodsImgLayer,
      @NonNull TextView goodsName, @NonNull TextView goodsNum, @NonNull TextView goodsPrice) {
    this.rootView = rootView;
    this.explainingTag = explainingTag;
    this.goodsImg = goodsImg;
    this.goodsImgLayer = goodsImgLayer;
    this.goodsName = goodsName;
    this.goodsNum = goodsNum;
    this.goodsPrice = goodsPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params suited to it are built; the inflater is
    // never asked to attach, because attaching is done by the addView below.
    View root = inflater.inflate(R.layout.view_popup_goods_view, parent, false);
    if (attachToParent) {
      // Callers that ask to attach must supply a parent, since addView is invoked on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupGoodsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.explaining_tag;
      TextView explainingTag = ViewBindings.findChildViewById(rootView, id);
      if (explainingTag == null) {
        break missingId;
      }

      id = R.id.goods_img;
      SimpleDraweeView goodsImg = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg == null) {
        break missingId;
      }

      id = R.id.goods_img_layer;
      View goodsImgLayer = ViewBindings.findChildViewById(rootView, id);
      if (goodsImgLayer == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_num;
      TextView goodsNum = ViewBindings.findChildViewById(rootView, id);
      if (goodsNum == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new ViewPopupGoodsViewBinding((CardView) rootView, explainingTag, goodsImg,
          goodsImgLayer, goodsName, goodsNum, goodsPrice);
    }
    // If, say, explaining_tag and goods_img are found but goods_img_layer is not, id still holds
    // R.id.goods_img_layer, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
