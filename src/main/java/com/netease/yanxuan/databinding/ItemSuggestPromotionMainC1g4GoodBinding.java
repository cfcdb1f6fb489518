/*
 * Binds one product tile of the four-tile promotion card: an image, a title, and a price split
 * into integer and decimal text views inside a price row. The tile can be inflated on its own, but
 * ItemSuggestPromotionMainC1g4Binding also calls bind on each tile root it finds. In that case a
 * failure here surfaces while the outer card is still being bound.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemSuggestPromotionMainC1g4GoodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flPrice;

  @NonNull
  public final SimpleDraweeView sdvGood;

  @NonNull
  public final TextView tvPriceDecimal;

  @NonNull
  public final TextView tvPriceInteger;

  @NonNull
  public final TextView tvTitle;

  private ItemSuggestPromotionMainC1g4GoodBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout flPrice, @NonNull SimpleDraweeView sdvGood,
      @NonNull TextView tvPriceDecimal, @NonNull TextView tvPriceInteger,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flPrice = flPrice;
    this.sdvGood = sdvGood;
    this.tvPriceDecimal = tvPriceDecimal;
    this.tvPriceInteger = tvPriceInteger;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestPromotionMainC1g4GoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestPromotionMainC1g4GoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens afterwards and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_suggest_promotion_main_c1g4_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestPromotionMainC1g4GoodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five child ids are resolved in the order below. id always holds the last one tried, so
    // the break reports exactly the first absent child.
    missingId: {
      id = R.id.fl_price;
      LinearLayout flPrice = ViewBindings.findChildViewById(rootView, id);
      if (flPrice == null) {
        break missingId;
      }

      id = R.id.sdv_good;
      SimpleDraweeView sdvGood = ViewBindings.findChildViewById(rootView, id);
      if (sdvGood == null) {
        break missingId;
      }

      id = R.id.tv_price_decimal;
      TextView tvPriceDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDecimal == null) {
        break missingId;
      }

      id = R.id.tv_price_integer;
      TextView tvPriceInteger = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInteger == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is only cast here, after every child was found. A root that is not a FrameLayout
      // throws ClassCastException instead of the missing-id error.
      return new ItemSuggestPromotionMainC1g4GoodBinding((FrameLayout) rootView, flPrice, sdvGood,
          tvPriceDecimal, tvPriceInteger, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
