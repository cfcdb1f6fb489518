/*
 * Gives typed access to the views of R.layout.item_similar_goods_header. inflate creates the
 * layout and passes its root to bind, and callers that already hold an inflated view can call bind
 * directly. bind resolves eight required children by id and stores them in public final fields
 * next to the root LinearLayout. It either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not resolve, so none of these fields can be
 * null once an instance exists.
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
import com.netease.yanxuan.common.view.StrikeThroughTextView;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;

public final class ItemSimilarGoodsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoodsTagView llFindSimilarTagContainer;

  @NonNull
  public final FrameLayout picContainer;

  @NonNull
  public final SimpleDraweeView sdvGoodsSimilar;

  @NonNull
  public final StrikeThroughTextView tvOriginPriceSimilar;

  @NonNull
  public final TextView tvPriceSimilar;

  @NonNull
  public final TextView tvSpecSimilar;

  @NonNull
  public final TextView tvStatusTagSimilar;

  @NonNull
  public final TextView tvTitleSimilar;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ItemSimilarGoodsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull GoodsTagView llFindSimilarTagContainer, @NonNull FrameLayout picContainer,
      @NonNull SimpleDraweeView sdvGoodsSimilar, @NonNull StrikeThroughTextView tvOriginPriceSimilar,
      @NonNull TextView tvPriceSimilar, @NonNull TextView tvSpecSimilar,
      @NonNull TextView tvStatusTagSimilar, @NonNull TextView tvTitleSimilar) {
    this.rootView = rootView;
    this.llFindSimilarTagContainer = llFindSimilarTagContainer;
    this.picContainer = picContainer;
    this.sdvGoodsSimilar = sdvGoodsSimilar;
    this.tvOriginPriceSimilar = tvOriginPriceSimilar;
    this.tvPriceSimilar = tvPriceSimilar;
    this.tvSpecSimilar = tvSpecSimilar;
    this.tvStatusTagSimilar = tvStatusTagSimilar;
    this.tvTitleSimilar = tvTitleSimilar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimilarGoodsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so layout_
    // attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimilarGoodsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // while still returning the layout's own root, which is what bind expects; attaching happens
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_similar_goods_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarGoodsHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it still holds the id
    // that failed; the success path returns inside the block and never reaches the code after it.
    missingId: {
      id = R.id.ll_find_similar_tag_container;
      GoodsTagView llFindSimilarTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFindSimilarTagContainer == null) {
        break missingId;
      }

      id = R.id.pic_container;
      FrameLayout picContainer = ViewBindings.findChildViewById(rootView, id);
      if (picContainer == null) {
        break missingId;
      }

      id = R.id.sdv_goods_similar;
      SimpleDraweeView sdvGoodsSimilar = ViewBindings.findChildViewById(rootView, id);
      if (sdvGoodsSimilar == null) {
        break missingId;
      }

      id = R.id.tv_origin_price_similar;
      StrikeThroughTextView tvOriginPriceSimilar = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPriceSimilar == null) {
        break missingId;
      }

      id = R.id.tv_price_similar;
      TextView tvPriceSimilar = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSimilar == null) {
        break missingId;
      }

      id = R.id.tv_spec_similar;
      TextView tvSpecSimilar = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecSimilar == null) {
        break missingId;
      }

      id = R.id.tv_status_tag_similar;
      TextView tvStatusTagSimilar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTagSimilar == null) {
        break missingId;
      }

      id = R.id.tv_title_similar;
      TextView tvTitleSimilar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSimilar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemSimilarGoodsHeaderBinding((LinearLayout) rootView, llFindSimilarTagContainer,
          picContainer, sdvGoodsSimilar, tvOriginPriceSimilar, tvPriceSimilar, tvSpecSimilar,
          tvStatusTagSimilar, tvTitleSimilar);
    }
    // Turns the numeric id into its full resource name. For example, when only pic_container is
    // absent, the first lookup succeeds, the second breaks, and the message ends with that id's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
