/*
 * Builds or wraps the item_tangram_new_user_coupon layout: bind resolves six child views in order,
 * three YxTextView texts, a SimpleDraweeView background and two Guidelines, into final fields
 * under a ConstraintLayout root. A missing id stops the lookups at that id and throws with its
 * resource name, so an instance exists only when all six are present.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ItemTangramNewUserCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YxTextView tvAmount;

  @NonNull
  public final YxTextView tvAmountPrefix;

  @NonNull
  public final YxTextView tvName;

  @NonNull
  public final SimpleDraweeView vBackGround;

  /**
   * A Guideline is a ConstraintLayout helper that positions constraints and is not drawn; it is
   * still checked like the others, so bind fails if either guideline id is absent.
   */
  @NonNull
  public final Guideline vCouponLeft;

  @NonNull
  public final Guideline vCouponRight;

  private ItemTangramNewUserCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull YxTextView tvAmount, @NonNull YxTextView tvAmountPrefix, @NonNull YxTextView tvName,
      @NonNull SimpleDraweeView vBackGround, @NonNull Guideline vCouponLeft,
      @NonNull Guideline vCouponRight) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvAmountPrefix = tvAmountPrefix;
    this.tvName = tvName;
    this.vBackGround = vBackGround;
    this.vCouponLeft = vCouponLeft;
    this.vCouponRight = vCouponRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTangramNewUserCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTangramNewUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives parent-typed layout params while still returning the
    // layout's own root for bind; attaching happens next, only on request.
    View root = inflater.inflate(R.layout.item_tangram_new_user_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTangramNewUserCouponBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tvAmount;
      YxTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountPrefix;
      YxTextView tvAmountPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPrefix == null) {
        break missingId;
      }

      // Example: if tvName is absent, tvAmount and tvAmountPrefix are found, id becomes
      // R.id.tvName, the break below skips the remaining three lookups, and the message names
      // tvName.
      id = R.id.tvName;
      YxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vBackGround;
      SimpleDraweeView vBackGround = ViewBindings.findChildViewById(rootView, id);
      if (vBackGround == null) {
        break missingId;
      }

      id = R.id.vCouponLeft;
      Guideline vCouponLeft = ViewBindings.findChildViewById(rootView, id);
      if (vCouponLeft == null) {
        break missingId;
      }

      id = R.id.vCouponRight;
      Guideline vCouponRight = ViewBindings.findChildViewById(rootView, id);
      if (vCouponRight == null) {
        break missingId;
      }

      // Nothing earlier tests the root's class, so a root that is not a ConstraintLayout throws
      // ClassCastException here after all six lookups succeed.
      return new ItemTangramNewUserCouponBinding((ConstraintLayout) rootView, tvAmount,
          tvAmountPrefix, tvName, vBackGround, vCouponLeft, vCouponRight);
    }
    // id always holds the lookup that just failed, because each break directly follows its own
    // assignment and null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
