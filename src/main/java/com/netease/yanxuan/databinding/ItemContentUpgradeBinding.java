/*
 * Binds the item_content_upgrade layout, a FrameLayout root with seven child views: an
 * action-button TextView and its FrameLayout container, two more text views, a RelativeLayout, a
 * SimpleDraweeView image and a ConstraintLayout banner. The inflate overloads create the tree,
 * optionally add it to a parent, and pass the root to bind. bind looks the seven children up one
 * after another and constructs the binding only when all are present, so each public field is
 * non-null; the first absent child ends the lookups and is named in a NullPointerException.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemContentUpgradeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout expertActioinBtnContainer;

  @NonNull
  public final TextView expertActionBtn;

  @NonNull
  public final TextView incentive;

  @NonNull
  public final RelativeLayout incentiveBottom;

  @NonNull
  public final SimpleDraweeView materialImg;

  @NonNull
  public final ConstraintLayout normalBanner;

  @NonNull
  public final TextView reDesc;

  private ItemContentUpgradeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout expertActioinBtnContainer, @NonNull TextView expertActionBtn,
      @NonNull TextView incentive, @NonNull RelativeLayout incentiveBottom,
      @NonNull SimpleDraweeView materialImg, @NonNull ConstraintLayout normalBanner,
      @NonNull TextView reDesc) {
    this.rootView = rootView;
    this.expertActioinBtnContainer = expertActioinBtnContainer;
    this.expertActionBtn = expertActionBtn;
    this.incentive = incentive;
    this.incentiveBottom = incentiveBottom;
    this.materialImg = materialImg;
    this.normalBanner = normalBanner;
    this.reDesc = reDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attachment, when requested, is done separately
    // so that bind receives the inflated root.
    View root = inflater.inflate(R.layout.item_content_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: expertActioinBtnContainer, expert_action_btn, incentive,
    // incentive_bottom, material_img, normal_banner, re_desc. If, for example, both incentive and
    // re_desc are missing, the block breaks at incentive and only that ID is reported.
    missingId: {
      id = R.id.expertActioinBtnContainer;
      FrameLayout expertActioinBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (expertActioinBtnContainer == null) {
        break missingId;
      }

      id = R.id.expert_action_btn;
      TextView expertActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (expertActionBtn == null) {
        break missingId;
      }

      id = R.id.incentive;
      TextView incentive = ViewBindings.findChildViewById(rootView, id);
      if (incentive == null) {
        break missingId;
      }

      id = R.id.incentive_bottom;
      RelativeLayout incentiveBottom = ViewBindings.findChildViewById(rootView, id);
      if (incentiveBottom == null) {
        break missingId;
      }

      id = R.id.material_img;
      SimpleDraweeView materialImg = ViewBindings.findChildViewById(rootView, id);
      if (materialImg == null) {
        break missingId;
      }

      id = R.id.normal_banner;
      ConstraintLayout normalBanner = ViewBindings.findChildViewById(rootView, id);
      if (normalBanner == null) {
        break missingId;
      }

      id = R.id.re_desc;
      TextView reDesc = ViewBindings.findChildViewById(rootView, id);
      if (reDesc == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException after all
      // seven children have been found.
      return new ItemContentUpgradeBinding((FrameLayout) rootView, expertActioinBtnContainer,
          expertActionBtn, incentive, incentiveBottom, materialImg, normalBanner, reDesc);
    }
    // getResourceName converts the integer ID left in id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
