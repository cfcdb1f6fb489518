/*
 * Wraps the item_tangram_pro_welfare_item layout, giving typed access to its image, label, spacer
 * and two price text views. inflate builds the tree and delegates to bind, which looks up each
 * child by id in field order. bind constructs the binding only when all five are present;
 * otherwise it throws with the resource name of the first missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.StrikeThroughTextView;

public final class ItemTangramSolneLorItemBinding implements ViewBinding {
  /**
   * bind casts the root without its own check, and only after all five children were found. A root
   * of another type therefore fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvGoodImg;

  @NonNull
  public final Space spaceLabelCenter;

  @NonNull
  public final TextView tvCurPrice;

  @NonNull
  public final TextView tvImgLabel;

  /**
   * Typed as the app's StrikeThroughTextView, so the layout must declare that class at
   * tv_org_price, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final StrikeThroughTextView tvOrgPrice;

  private ItemTangramSolneLorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView sdvGoodImg, @NonNull Space spaceLabelCenter,
      @NonNull TextView tvCurPrice, @NonNull TextView tvImgLabel,
      @NonNull StrikeThroughTextView tvOrgPrice) {
    this.rootView = rootView;
    this.sdvGoodImg = sdvGoodImg;
    this.spaceLabelCenter = spaceLabelCenter;
    this.tvCurPrice = tvCurPrice;
    this.tvImgLabel = tvImgLabel;
    this.tvOrgPrice = tvOrgPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTangramSolneLorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTangramSolneLorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is left to the check below. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tangram_pro_welfare_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTangramSolneLorItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if tv_cur_price is absent, sdv_good_img and space_label_center pass. id is then set
    // to tv_cur_price, the lookup yields null, and the break skips the constructor and goes to the
    // throw.
    missingId: {
      id = R.id.sdv_good_img;
      SimpleDraweeView sdvGoodImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvGoodImg == null) {
        break missingId;
      }

      id = R.id.space_label_center;
      Space spaceLabelCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceLabelCenter == null) {
        break missingId;
      }

      id = R.id.tv_cur_price;
      TextView tvCurPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPrice == null) {
        break missingId;
      }

      id = R.id.tv_img_label;
      TextView tvImgLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImgLabel == null) {
        break missingId;
      }

      id = R.id.tv_org_price;
      StrikeThroughTextView tvOrgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgPrice == null) {
        break missingId;
      }

      return new ItemTangramSolneLorItemBinding((ConstraintLayout) rootView, sdvGoodImg,
          spaceLabelCenter, tvCurPrice, tvImgLabel, tvOrgPrice);
    }
    // For the case above, the message carries the full resource name ending in id/tv_cur_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
