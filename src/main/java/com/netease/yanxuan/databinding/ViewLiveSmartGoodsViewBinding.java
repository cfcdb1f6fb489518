/*
 * Wraps the smart-goods card layout so callers reach its image, overlay, price and tag views
 * through typed fields instead of repeated lookups. Both inflate methods build the view tree and
 * pass it to bind, and bind is the only place a binding is constructed. bind checks each required
 * child in a fixed order and throws an exception naming the first one that is absent.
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

public final class ViewLiveSmartGoodsViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * cardRoot is the same object as rootView, because bind passes the cast root for both; it makes
   * the card reachable as a public field.
   */
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final View goodsImgLayer;

  @NonNull
  public final SimpleDraweeView sdvGood;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  private ViewLiveSmartGoodsViewBinding(@NonNull CardView rootView, @NonNull CardView cardRoot,
      @NonNull View goodsImgLayer, @NonNull SimpleDraweeView sdvGood, @NonNull TextView tvPrice,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.goodsImgLayer = goodsImgLayer;
    this.sdvGood = sdvGood;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveSmartGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveSmartGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters, and the view
    // is added by hand only when asked. Passing attachToParent true therefore needs a non-null
    // parent, or addView fails.
    View root = inflater.inflate(R.layout.view_live_smart_goods_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveSmartGoodsViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the view that was not found. For example, if tv_price is absent, the exception names
    // tv_price even when tv_tag exists.
    missingId: {
      CardView cardRoot = (CardView) rootView;

      id = R.id.goods_img_layer;
      View goodsImgLayer = ViewBindings.findChildViewById(rootView, id);
      if (goodsImgLayer == null) {
        break missingId;
      }

      id = R.id.sdv_good;
      SimpleDraweeView sdvGood = ViewBindings.findChildViewById(rootView, id);
      if (sdvGood == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ViewLiveSmartGoodsViewBinding((CardView) rootView, cardRoot, goodsImgLayer,
          sdvGood, tvPrice, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
