/*
 * Gives typed access to the item_tangram_pro_welfare_renew layout. It has left and right sets of
 * container, image, current price, struck-through original price, tag text and tag-tail mask view,
 * plus a connector image, a title image and a Group for the right side. inflate builds the tree
 * and passes its root to bind. bind resolves every child by id in field order, reuses the root as
 * clRenewGifts, and creates the binding only after all fifteen lookups succeed. A single missing
 * child aborts with an exception naming its id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.StrikeThroughTextView;

public final class ItemTangramSolneLorRenewBinding implements ViewBinding {
  /**
   * Same object as clRenewGifts; both come from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGiftLeft;

  @NonNull
  public final ConstraintLayout clGiftRight;

  @NonNull
  public final ConstraintLayout clRenewGifts;

  /**
   * A ConstraintLayout Group applies its visibility to every view it lists in the layout.
   * Visibility set on those members one by one can therefore be overridden by the Group.
   */
  @NonNull
  public final Group groupGiftRight;

  @NonNull
  public final ImageView ivGiftConnector;

  @NonNull
  public final SimpleDraweeView sdvGiftLeft;

  @NonNull
  public final SimpleDraweeView sdvGiftRight;

  /**
   * Declared as a plain ImageView, so any ImageView subclass at this id satisfies the lookup.
   */
  @NonNull
  public final ImageView sdvRenewTitle;

  /**
   * Both original-price fields require the app's StrikeThroughTextView class at their ids. A plain
   * TextView there fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final StrikeThroughTextView tvGiftOrgPriceLeft;

  @NonNull
  public final StrikeThroughTextView tvGiftOrgPriceRight;

  @NonNull
  public final TextView tvGiftPriceLeft;

  @NonNull
  public final TextView tvGiftPriceRight;

  @NonNull
  public final TextView tvGiftTagLeft;

  @NonNull
  public final TextView tvGiftTagRight;

  /**
   * Plain View type, so any view class declared at these ids is accepted.
   */
  @NonNull
  public final View viewTagTailMaskLeft;

  @NonNull
  public final View viewTagTailMaskRight;

  /**
   * Takes sixteen views plus the root. The argument order must match the call in bind, since
   * neighbouring parameters share types. A swap such as tvGiftPriceLeft with tvGiftPriceRight
   * would compile yet bind the wrong views.
   */
  private ItemTangramSolneLorRenewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGiftLeft, @NonNull ConstraintLayout clGiftRight,
      @NonNull ConstraintLayout clRenewGifts, @NonNull Group groupGiftRight,
      @NonNull ImageView ivGiftConnector, @NonNull SimpleDraweeView sdvGiftLeft,
      @NonNull SimpleDraweeView sdvGiftRight, @NonNull ImageView sdvRenewTitle,
      @NonNull StrikeThroughTextView tvGiftOrgPriceLeft,
      @NonNull StrikeThroughTextView tvGiftOrgPriceRight, @NonNull TextView tvGiftPriceLeft,
      @NonNull TextView tvGiftPriceRight, @NonNull TextView tvGiftTagLeft,
      @NonNull TextView tvGiftTagRight, @NonNull View viewTagTailMaskLeft,
      @NonNull View viewTagTailMaskRight) {
    this.rootView = rootView;
    this.clGiftLeft = clGiftLeft;
    this.clGiftRight = clGiftRight;
    this.clRenewGifts = clRenewGifts;
    this.groupGiftRight = groupGiftRight;
    this.ivGiftConnector = ivGiftConnector;
    this.sdvGiftLeft = sdvGiftLeft;
    this.sdvGiftRight = sdvGiftRight;
    this.sdvRenewTitle = sdvRenewTitle;
    this.tvGiftOrgPriceLeft = tvGiftOrgPriceLeft;
    this.tvGiftOrgPriceRight = tvGiftOrgPriceRight;
    this.tvGiftPriceLeft = tvGiftPriceLeft;
    this.tvGiftPriceRight = tvGiftPriceRight;
    this.tvGiftTagLeft = tvGiftTagLeft;
    this.tvGiftTagRight = tvGiftTagRight;
    this.viewTagTailMaskLeft = viewTagTailMaskLeft;
    this.viewTagTailMaskRight = viewTagTailMaskRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTangramSolneLorRenewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTangramSolneLorRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching. When attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_tangram_pro_welfare_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTangramSolneLorRenewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow field order. Example: with group_gift_right missing, the two cl_gift lookups
    // succeed and the root cast runs. Then id is set to group_gift_right, its lookup returns null,
    // and the break fires with that id.
    missingId: {
      id = R.id.cl_gift_left;
      ConstraintLayout clGiftLeft = ViewBindings.findChildViewById(rootView, id);
      if (clGiftLeft == null) {
        break missingId;
      }

      id = R.id.cl_gift_right;
      ConstraintLayout clGiftRight = ViewBindings.findChildViewById(rootView, id);
      if (clGiftRight == null) {
        break missingId;
      }

      // Cast after the two cl_gift lookups. If both exist but the root is not a ConstraintLayout,
      // a ClassCastException escapes instead of the missing-view exception.
      ConstraintLayout clRenewGifts = (ConstraintLayout) rootView;

      id = R.id.group_gift_right;
      Group groupGiftRight = ViewBindings.findChildViewById(rootView, id);
      if (groupGiftRight == null) {
        break missingId;
      }

      id = R.id.iv_gift_connector;
      ImageView ivGiftConnector = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftConnector == null) {
        break missingId;
      }

      id = R.id.sdv_gift_left;
      SimpleDraweeView sdvGiftLeft = ViewBindings.findChildViewById(rootView, id);
      if (sdvGiftLeft == null) {
        break missingId;
      }

      id = R.id.sdv_gift_right;
      SimpleDraweeView sdvGiftRight = ViewBindings.findChildViewById(rootView, id);
      if (sdvGiftRight == null) {
        break missingId;
      }

      id = R.id.sdv_renew_title;
      ImageView sdvRenewTitle = ViewBindings.findChildViewById(rootView, id);
      if (sdvRenewTitle == null) {
        break missingId;
      }

      id = R.id.tv_gift_org_price_left;
      StrikeThroughTextView tvGiftOrgPriceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftOrgPriceLeft == null) {
        break missingId;
      }

      id = R.id.tv_gift_org_price_right;
      StrikeThroughTextView tvGiftOrgPriceRight = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftOrgPriceRight == null) {
        break missingId;
      }

      id = R.id.tv_gift_price_left;
      TextView tvGiftPriceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPriceLeft == null) {
        break missingId;
      }

      id = R.id.tv_gift_price_right;
      TextView tvGiftPriceRight = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPriceRight == null) {
        break missingId;
      }

      id = R.id.tv_gift_tag_left;
      TextView tvGiftTagLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTagLeft == null) {
        break missingId;
      }

      id = R.id.tv_gift_tag_right;
      TextView tvGiftTagRight = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTagRight == null) {
        break missingId;
      }

      id = R.id.view_tag_tail_mask_left;
      View viewTagTailMaskLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewTagTailMaskLeft == null) {
        break missingId;
      }

      id = R.id.view_tag_tail_mask_right;
      View viewTagTailMaskRight = ViewBindings.findChildViewById(rootView, id);
      if (viewTagTailMaskRight == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the root is cast again for the
      // rootView argument.
      return new ItemTangramSolneLorRenewBinding((ConstraintLayout) rootView, clGiftLeft,
          clGiftRight, clRenewGifts, groupGiftRight, ivGiftConnector, sdvGiftLeft, sdvGiftRight,
          sdvRenewTitle, tvGiftOrgPriceLeft, tvGiftOrgPriceRight, tvGiftPriceLeft, tvGiftPriceRight,
          tvGiftTagLeft, tvGiftTagRight, viewTagTailMaskLeft, viewTagTailMaskRight);
    }
    // Only breaks reach here, and each break follows an assignment to id, so id names the view
    // whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
