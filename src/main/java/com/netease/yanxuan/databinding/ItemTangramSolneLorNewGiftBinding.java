/*
 * Binds the item_tangram_pro_welfare_new_gift layout to typed fields for a title image, an icon, a
 * spacer, a button and a price text. The root itself serves as the gift area. inflate creates the
 * tree and passes it to bind. bind casts the root, then resolves the five children by id, and
 * throws with the name of the first absent id if any is missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemTangramSolneLorNewGiftBinding implements ViewBinding {
  /**
   * clGiftArea and rootView hold the same object, since bind assigns both from the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGiftArea;

  @NonNull
  public final ImageView ivGiftImgTitle;

  @NonNull
  public final SimpleDraweeView sdvGiftIcon;

  @NonNull
  public final Space spaceAlignBtn;

  @NonNull
  public final TextView tvGiftBtn;

  @NonNull
  public final TextView tvGiftPrice;

  private ItemTangramSolneLorNewGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGiftArea, @NonNull ImageView ivGiftImgTitle,
      @NonNull SimpleDraweeView sdvGiftIcon, @NonNull Space spaceAlignBtn,
      @NonNull TextView tvGiftBtn, @NonNull TextView tvGiftPrice) {
    this.rootView = rootView;
    this.clGiftArea = clGiftArea;
    this.ivGiftImgTitle = ivGiftImgTitle;
    this.sdvGiftIcon = sdvGiftIcon;
    this.spaceAlignBtn = spaceAlignBtn;
    this.tvGiftBtn = tvGiftBtn;
    this.tvGiftPrice = tvGiftPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTangramSolneLorNewGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTangramSolneLorNewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; the add happens below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_tangram_pro_welfare_new_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTangramSolneLorNewGiftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For a layout lacking both tv_gift_btn and tv_gift_price, the break at tv_gift_btn fires
    // first, so only that name is reported.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
      // with ClassCastException. It sets no id, because the missing-view path can only be reached
      // from the lookups below.
      ConstraintLayout clGiftArea = (ConstraintLayout) rootView;

      id = R.id.iv_gift_img_title;
      ImageView ivGiftImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftImgTitle == null) {
        break missingId;
      }

      id = R.id.sdv_gift_icon;
      SimpleDraweeView sdvGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvGiftIcon == null) {
        break missingId;
      }

      id = R.id.space_align_btn;
      Space spaceAlignBtn = ViewBindings.findChildViewById(rootView, id);
      if (spaceAlignBtn == null) {
        break missingId;
      }

      id = R.id.tv_gift_btn;
      TextView tvGiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftBtn == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, giving the binding two fields
      // for one view.
      return new ItemTangramSolneLorNewGiftBinding((ConstraintLayout) rootView, clGiftArea,
          ivGiftImgTitle, sdvGiftIcon, spaceAlignBtn, tvGiftBtn, tvGiftPrice);
    }
    // Every break follows an assignment to id, so id holds the missing view's id when converted to
    // its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
