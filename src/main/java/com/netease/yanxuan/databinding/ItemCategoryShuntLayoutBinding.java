/*
 * Binds a linear root whose eight named children are found by id: a main container, a sub
 * container, and a background and an image view for the main slot and for each of two sub slots.
 * bind searches for the children in a fixed order and builds the binding only when all are found.
 * The first absent child ends the search, and its resource name goes into a NullPointerException.
 * Freshly inflated views and existing views both go through this same bind step.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemCategoryShuntLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout categoryShuntMainLayout;

  @NonNull
  public final LinearLayout categoryShuntSubLayout;

  @NonNull
  public final SimpleDraweeView shuntMainBg;

  @NonNull
  public final SimpleDraweeView shuntMainImg;

  @NonNull
  public final SimpleDraweeView shuntSub1Bg;

  @NonNull
  public final SimpleDraweeView shuntSub1Img;

  @NonNull
  public final SimpleDraweeView shuntSub2Bg;

  @NonNull
  public final SimpleDraweeView shuntSub2Img;

  private ItemCategoryShuntLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout categoryShuntMainLayout,
      @NonNull LinearLayout categoryShuntSubLayout, @NonNull SimpleDraweeView shuntMainBg,
      @NonNull SimpleDraweeView shuntMainImg, @NonNull SimpleDraweeView shuntSub1Bg,
      @NonNull SimpleDraweeView shuntSub1Img, @NonNull SimpleDraweeView shuntSub2Bg,
      @NonNull SimpleDraweeView shuntSub2Img) {
    this.rootView = rootView;
    this.categoryShuntMainLayout = categoryShuntMainLayout;
    this.categoryShuntSubLayout = categoryShuntSubLayout;
    this.shuntMainBg = shuntMainBg;
    this.shuntMainImg = shuntMainImg;
    this.shuntSub1Bg = shuntSub1Bg;
    this.shuntSub1Img = shuntSub1Img;
    this.shuntSub2Bg = shuntSub2Bg;
    this.shuntSub2Img = shuntSub2Img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryShuntLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryShuntLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the view is attached below on request, so bind
    // receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_category_shunt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryShuntLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first child view that was not found.
    int id;
    missingId: {
      // Lookups run in the order the ids are listed here, so that order decides which id is
      // reported when several are missing.
      id = R.id.category_shunt_main_layout;
      RelativeLayout categoryShuntMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryShuntMainLayout == null) {
        break missingId;
      }

      id = R.id.category_shunt_sub_layout;
      LinearLayout categoryShuntSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryShuntSubLayout == null) {
        break missingId;
      }

      id = R.id.shunt_main_bg;
      // Each result is assigned to its declared type, so a view that has this id but another class
      // raises ClassCastException instead of a missing-id error.
      SimpleDraweeView shuntMainBg = ViewBindings.findChildViewById(rootView, id);
      if (shuntMainBg == null) {
        break missingId;
      }

      id = R.id.shunt_main_img;
      SimpleDraweeView shuntMainImg = ViewBindings.findChildViewById(rootView, id);
      if (shuntMainImg == null) {
        break missingId;
      }

      id = R.id.shunt_sub_1_bg;
      SimpleDraweeView shuntSub1Bg = ViewBindings.findChildViewById(rootView, id);
      if (shuntSub1Bg == null) {
        break missingId;
      }

      id = R.id.shunt_sub_1_img;
      SimpleDraweeView shuntSub1Img = ViewBindings.findChildViewById(rootView, id);
      if (shuntSub1Img == null) {
        break missingId;
      }

      id = R.id.shunt_sub_2_bg;
      SimpleDraweeView shuntSub2Bg = ViewBindings.findChildViewById(rootView, id);
      if (shuntSub2Bg == null) {
        break missingId;
      }

      id = R.id.shunt_sub_2_img;
      SimpleDraweeView shuntSub2Img = ViewBindings.findChildViewById(rootView, id);
      if (shuntSub2Img == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ItemCategoryShuntLayoutBinding((LinearLayout) rootView,
          categoryShuntMainLayout, categoryShuntSubLayout, shuntMainBg, shuntMainImg, shuntSub1Bg,
          shuntSub1Img, shuntSub2Bg, shuntSub2Img);
    }
    // Suppose shunt_sub_2_bg is the only id absent. The first six lookups succeed, the seventh
    // breaks out of the block, and the message ends with a name of the form
    // package:id/shunt_sub_2_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
