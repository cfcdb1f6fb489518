/*
 * Binds the footprint commodity row: a selection checkbox in its container, the goods image, name,
 * description, price, struck-through original price, status tag, tag container, find-similar
 * button, divider and snapshot container under a LinearLayout root. Either inflate overload
 * inflates R.layout.item_footprint_recorder_commodity and hands the root to bind. bind resolves
 * each child in a fixed order and builds the holder only when every lookup succeeds. The first
 * missing view stops the search and is reported by resource name in a NullPointerException.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class ItemFootprintRecorderCommodityBinding implements ViewBinding {
  /**
   * This is the view that bind searched and that getRoot returns, so callers add this, not a
   * child, to a list or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox commoditySelectCb;

  @NonNull
  public final ImageView dividerHalf;

  @NonNull
  public final FrameLayout footprintCommoditySelectCbContainer;

  @NonNull
  public final Button footprintFindSimilarBtn;

  @NonNull
  public final TextView footprintGoodsDescription;

  @NonNull
  public final SimpleDraweeView footprintGoodsImg;

  @NonNull
  public final TextView footprintGoodsName;

  @NonNull
  public final TextView footprintGoodsPrice;

  @NonNull
  public final StrikeThroughTextView footprintOriginPrice;

  @NonNull
  public final TextView footprintStatusTagTv;

  @NonNull
  public final GoodsTagView llFootprintTagContainer;

  @NonNull
  public final LinearLayout price;

  @NonNull
  public final FrameLayout userpageFootprintSnapshotContainer;

  private ItemFootprintRecorderCommodityBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox commoditySelectCb, @NonNull ImageView dividerHalf,
      @NonNull FrameLayout footprintCommoditySelectCbContainer,
      @NonNull Button footprintFindSimilarBtn, @NonNull TextView footprintGoodsDescription,
      @NonNull SimpleDraweeView footprintGoodsImg, @NonNull TextView footprintGoodsName,
      @NonNull TextView footprintGoodsPrice, @NonNull StrikeThroughTextView footprintOriginPrice,
      @NonNull TextView footprintStatusTagTv, @NonNull GoodsTagView llFootprintTagContainer,
      @NonNull LinearLayout price, @NonNull FrameLayout userpageFootprintSnapshotContainer) {
    this.rootView = rootView;
    this.commoditySelectCb = commoditySelectCb;
    this.dividerHalf = dividerHalf;
    this.footprintCommoditySelectCbContainer = footprintCommoditySelectCbContainer;
    this.footprintFindSimilarBtn = footprintFindSimilarBtn;
    this.footprintGoodsDescription = footprintGoodsDescription;
    this.footprintGoodsImg = footprintGoodsImg;
    this.footprintGoodsName = footprintGoodsName;
    this.footprintGoodsPrice = footprintGoodsPrice;
    this.footprintOriginPrice = footprintOriginPrice;
    this.footprintStatusTagTv = footprintStatusTagTv;
    this.llFootprintTagContainer = llFootprintTagContainer;
    this.price = price;
    this.userpageFootprintSnapshotContainer = userpageFootprintSnapshotContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootprintRecorderCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootprintRecorderCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so that the returned root is always the
    // row itself; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_footprint_recorder_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootprintRecorderCommodityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and id always holds the ID of the current step, so a break leaves
    // behind the first view that could not be found.
    missingId: {
      id = R.id.commodity_select_cb;
      // findChildViewById is generic, so the result is cast to the declared type at assignment; a
      // view with this ID but of another class throws ClassCastException instead of breaking out.
      CheckBox commoditySelectCb = ViewBindings.findChildViewById(rootView, id);
      if (commoditySelectCb == null) {
        break missingId;
      }

      id = R.id.divider_half;
      // The same divider_half ID is typed ImageView here, so this layout must use an ImageView for
      // it.
      ImageView dividerHalf = ViewBindings.findChildViewById(rootView, id);
      if (dividerHalf == null) {
        break missingId;
      }

      id = R.id.footprint_commodity_select_cb_container;
      FrameLayout footprintCommoditySelectCbContainer = ViewBindings.findChildViewById(rootView, id);
      if (footprintCommoditySelectCbContainer == null) {
        break missingId;
      }

      id = R.id.footprint_find_similar_btn;
      Button footprintFindSimilarBtn = ViewBindings.findChildViewById(rootView, id);
      if (footprintFindSimilarBtn == null) {
        break missingId;
      }

      id = R.id.footprint_goods_description;
      TextView footprintGoodsDescription = ViewBindings.findChildViewById(rootView, id);
      if (footprintGoodsDescription == null) {
        break missingId;
      }

      id = R.id.footprint_goods_img;
      SimpleDraweeView footprintGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (footprintGoodsImg == null) {
        break missingId;
      }

      id = R.id.footprint_goods_name;
      TextView footprintGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (footprintGoodsName == null) {
        break missingId;
      }

      id = R.id.footprint_goods_price;
      TextView footprintGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (footprintGoodsPrice == null) {
        break missingId;
      }

      id = R.id.footprint_origin_price;
      // Project view classes such as StrikeThroughTextView and GoodsTagView must match exactly or
      // subclass the declared type, or the assignment cast fails.
      StrikeThroughTextView footprintOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (footprintOriginPrice == null) {
        break missingId;
      }

      id = R.id.footprint_status_tag_tv;
      TextView footprintStatusTagTv = ViewBindings.findChildViewById(rootView, id);
      if (footprintStatusTagTv == null) {
        break missingId;
      }

      id = R.id.ll_footprint_tag_container;
      GoodsTagView llFootprintTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFootprintTagContainer == null) {
        break missingId;
      }

      id = R.id.price;
      // price is bound as a LinearLayout group rather than a TextView; the price text itself is
      // footprintGoodsPrice.
      LinearLayout price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.userpage_footprint_snapshot_container;
      FrameLayout userpageFootprintSnapshotContainer = ViewBindings.findChildViewById(rootView, id);
      if (userpageFootprintSnapshotContainer == null) {
        break missingId;
      }

      // Reached only when all lookups passed; the root cast requires the layout root to be a
      // LinearLayout.
      return new ItemFootprintRecorderCommodityBinding((LinearLayout) rootView, commoditySelectCb,
          dividerHalf, footprintCommoditySelectCbContainer, footprintFindSimilarBtn,
          footprintGoodsDescription, footprintGoodsImg, footprintGoodsName, footprintGoodsPrice,
          footprintOriginPrice, footprintStatusTagTv, llFootprintTagContainer, price,
          userpageFootprintSnapshotContainer);
    }
    // For example, if footprint_goods_img is absent, the first five lookups pass, the sixth breaks
    // with that ID, and getResourceName gives a package:id/footprint_goods_img name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
