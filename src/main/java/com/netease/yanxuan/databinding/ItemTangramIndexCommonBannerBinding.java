/*
 * Binds the children of the item_tangram_index_common_banner layout (a ConstraintLayout root
 * holding a rounded container, two drawee images, two text views and a divider) into one holder.
 * Both inflate methods end in bind, which looks up each child by id once and builds the holder, so
 * callers then read final fields instead of searching the tree.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.explore.view.RoundCornerContainer;

public final class ItemTangramIndexCommonBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerContainer bgContainer;

  @NonNull
  public final SimpleDraweeView ivCommonBannerBg;

  @NonNull
  public final SimpleDraweeView ivCommonBannerIcon;

  @NonNull
  public final TextView tvCommonBannerBtn;

  @NonNull
  public final TextView tvCommonBannerText;

  @NonNull
  public final View viewVerticalDivider;

  private ItemTangramIndexCommonBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerContainer bgContainer, @NonNull SimpleDraweeView ivCommonBannerBg,
      @NonNull SimpleDraweeView ivCommonBannerIcon, @NonNull TextView tvCommonBannerBtn,
      @NonNull TextView tvCommonBannerText, @NonNull View viewVerticalDivider) {
    this.rootView = rootView;
    this.bgContainer = bgContainer;
    this.ivCommonBannerBg = ivCommonBannerBg;
    this.ivCommonBannerIcon = ivCommonBannerIcon;
    this.tvCommonBannerBtn = tvCommonBannerBtn;
    this.tvCommonBannerText = tvCommonBannerText;
    this.viewVerticalDivider = viewVerticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTangramIndexCommonBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTangramIndexCommonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView because inflate with attach set to true would return the parent
    // instead of the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_tangram_index_common_banner, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTangramIndexCommonBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first child not
    // found, and later children are not searched.
    missingId: {
      id = R.id.bgContainer;
      RoundCornerContainer bgContainer = ViewBindings.findChildViewById(rootView, R.id.bgContainer);
      if (bgContainer == null) {
        break missingId;
      }

      id = R.id.ivCommonBannerBg;
      SimpleDraweeView ivCommonBannerBg = ViewBindings.findChildViewById(rootView, R.id.ivCommonBannerBg);
      if (ivCommonBannerBg == null) {
        break missingId;
      }

      id = R.id.ivCommonBannerIcon;
      SimpleDraweeView ivCommonBannerIcon = ViewBindings.findChildViewById(rootView, R.id.ivCommonBannerIcon);
      if (ivCommonBannerIcon == null) {
        break missingId;
      }

      id = R.id.tvCommonBannerBtn;
      TextView tvCommonBannerBtn = ViewBindings.findChildViewById(rootView, R.id.tvCommonBannerBtn);
      if (tvCommonBannerBtn == null) {
        break missingId;
      }

      id = R.id.tvCommonBannerText;
      TextView tvCommonBannerText = ViewBindings.findChildViewById(rootView, R.id.tvCommonBannerText);
      if (tvCommonBannerText == null) {
        break missingId;
      }

      id = R.id.viewVerticalDivider;
      View viewVerticalDivider = ViewBindings.findChildViewById(rootView, R.id.viewVerticalDivider);
      if (viewVerticalDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type fails this cast with
      // ClassCastException.
      return new ItemTangramIndexCommonBannerBinding((ConstraintLayout) rootView, bgContainer,
          ivCommonBannerBg, ivCommonBannerIcon, tvCommonBannerBtn, tvCommonBannerText,
          viewVerticalDivider);
    }
    // For example, if ivCommonBannerIcon is absent, the two lookups before it succeed, id holds
    // R.id.ivCommonBannerIcon, and the message ends with that id's name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
