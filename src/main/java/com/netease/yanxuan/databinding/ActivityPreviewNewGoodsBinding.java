/*
 * Binds the activity_preview_new_goods layout, which has a RelativeLayout root, to eight typed
 * child views: a goods tag, an image, an inner layout, prices and texts. bind looks up the eight
 * child ids in a fixed order and throws a NullPointerException naming the first one not found;
 * otherwise it builds the instance. The root is exposed twice, privately for getRoot and publicly
 * as rootView. Both fields refer to the same object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.StrikeThroughTextView;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;

public final class ActivityPreviewNewGoodsBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same object as the public rootView field, and both are
   * set from the one view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final GoodsTagView goodsTag;

  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final StrikeThroughTextView originPrice;

  @NonNull
  public final YxTextView primaryRetailPrice;

  @NonNull
  public final YxTextView recommendReason;

  /**
   * bind does not look this field up as a child. It fills it by casting the bound root, so code
   * can reach the root through this field or through getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final YxTextView tvName;

  @NonNull
  public final YxTextView tvRemind;

  private ActivityPreviewNewGoodsBinding(@NonNull RelativeLayout rootView_,
      @NonNull GoodsTagView goodsTag, @NonNull SimpleDraweeView img,
      @NonNull RelativeLayout layout, @NonNull StrikeThroughTextView originPrice,
      @NonNull YxTextView primaryRetailPrice, @NonNull YxTextView recommendReason,
      @NonNull RelativeLayout rootView, @NonNull YxTextView tvName, @NonNull YxTextView tvRemind) {
    this.rootView_ = rootView_;
    this.goodsTag = goodsTag;
    this.img = img;
    this.layout = layout;
    this.originPrice = originPrice;
    this.primaryRetailPrice = primaryRetailPrice;
    this.recommendReason = recommendReason;
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPreviewNewGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewNewGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only affects layout params. attachToParent true then
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_preview_new_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewNewGoodsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      id = R.id.goods_tag;
      GoodsTagView goodsTag = ViewBindings.findChildViewById(rootView, id);
      if (goodsTag == null) {
        break missingId;
      }

      id = R.id.img;
      SimpleDraweeView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The view with id layout is a separate RelativeLayout found beneath the root, not the root
      // itself.
      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.origin_price;
      StrikeThroughTextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.primary_retail_price;
      YxTextView primaryRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (primaryRetailPrice == null) {
        break missingId;
      }

      id = R.id.recommend_reason;
      YxTextView recommendReason = ViewBindings.findChildViewById(rootView, id);
      if (recommendReason == null) {
        break missingId;
      }

      // The cast comes after six successful lookups. A root that is not a RelativeLayout but also
      // lacks goods_tag gets the missing-view NullPointerException. A non-RelativeLayout root that
      // has all six views gets ClassCastException here.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_name;
      YxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      YxTextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      // The same root object is passed twice: once cast again for the private root, and once as
      // rootView_ for the public rootView field.
      return new ActivityPreviewNewGoodsBinding((RelativeLayout) rootView, goodsTag, img, layout,
          originPrice, primaryRetailPrice, recommendReason, rootView_, tvName, tvRemind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
