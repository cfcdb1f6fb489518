/*
 * Binds a promotion card layout that holds four product tiles, each exposed as a nested
 * ItemSuggestPromotionMainC1g4GoodBinding, plus a goods container and a background image. Callers
 * either inflate the layout, which hands the new root to bind, or pass an already inflated root to
 * bind directly. bind resolves every required child once, so later access through the public
 * fields needs no searching. Construction stops with a NullPointerException naming the first id it
 * cannot find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemSuggestPromotionMainC1g4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is not found by a child lookup: bind casts the root itself into this field, so it is the
   * same object as rootView.
   */
  @NonNull
  public final FrameLayout clMainC4;

  /**
   * Each tile binding wraps its own subtree, and its children were already checked by the nested
   * bind before this object was built.
   */
  @NonNull
  public final ItemSuggestPromotionMainC1g4GoodBinding good1;

  @NonNull
  public final ItemSuggestPromotionMainC1g4GoodBinding good2;

  @NonNull
  public final ItemSuggestPromotionMainC1g4GoodBinding good3;

  @NonNull
  public final ItemSuggestPromotionMainC1g4GoodBinding good4;

  @NonNull
  public final LinearLayout llGoodsContainer;

  @NonNull
  public final SimpleDraweeView sdvContainerBg;

  private ItemSuggestPromotionMainC1g4Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clMainC4, @NonNull ItemSuggestPromotionMainC1g4GoodBinding good1,
      @NonNull ItemSuggestPromotionMainC1g4GoodBinding good2,
      @NonNull ItemSuggestPromotionMainC1g4GoodBinding good3,
      @NonNull ItemSuggestPromotionMainC1g4GoodBinding good4,
      @NonNull LinearLayout llGoodsContainer, @NonNull SimpleDraweeView sdvContainerBg) {
    this.rootView = rootView;
    this.clMainC4 = clMainC4;
    this.good1 = good1;
    this.good2 = good2;
    this.good3 = good3;
    this.good4 = good4;
    this.llGoodsContainer = llGoodsContainer;
    this.sdvContainerBg = sdvContainerBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestPromotionMainC1g4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestPromotionMainC1g4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while leaving it detached;
    // attaching is a separate step below. So when attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.item_suggest_promotion_main_c1g4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestPromotionMainC1g4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before testing, so a break out of this block carries the first
    // missing id to the error below. Ids are checked in the order written here.
    missingId: {
      // This throws ClassCastException before any child lookup if the root is not a FrameLayout.
      FrameLayout clMainC4 = (FrameLayout) rootView;

      id = R.id.good_1;
      View good1 = ViewBindings.findChildViewById(rootView, id);
      if (good1 == null) {
        break missingId;
      }
      // The nested bind checks the tile's own children right away. A missing child inside good_1
      // therefore throws from there before good_2 or any later id is looked at.
      ItemSuggestPromotionMainC1g4GoodBinding binding_good1 = ItemSuggestPromotionMainC1g4GoodBinding.bind(good1);

      id = R.id.good_2;
      View good2 = ViewBindings.findChildViewById(rootView, id);
      if (good2 == null) {
        break missingId;
      }
      ItemSuggestPromotionMainC1g4GoodBinding binding_good2 = ItemSuggestPromotionMainC1g4GoodBinding.bind(good2);

      id = R.id.good_3;
      View good3 = ViewBindings.findChildViewById(rootView, id);
      if (good3 == null) {
        break missingId;
      }
      ItemSuggestPromotionMainC1g4GoodBinding binding_good3 = ItemSuggestPromotionMainC1g4GoodBinding.bind(good3);

      id = R.id.good_4;
      View good4 = ViewBindings.findChildViewById(rootView, id);
      if (good4 == null) {
        break missingId;
      }
      ItemSuggestPromotionMainC1g4GoodBinding binding_good4 = ItemSuggestPromotionMainC1g4GoodBinding.bind(good4);

      id = R.id.ll_goods_container;
      LinearLayout llGoodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsContainer == null) {
        break missingId;
      }

      id = R.id.sdv_container_bg;
      SimpleDraweeView sdvContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (sdvContainerBg == null) {
        break missingId;
      }

      return new ItemSuggestPromotionMainC1g4Binding((FrameLayout) rootView, clMainC4,
          binding_good1, binding_good2, binding_good3, binding_good4, llGoodsContainer,
          sdvContainerBg);
    }
    // This line is reached only through a break. It turns the integer id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
