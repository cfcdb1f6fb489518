/*
 * Binds one screening unit laid out in a ConstraintLayout: a background view, a picture, a period
 * text, and a title and subtitle text. bind checks each child in a fixed order and stops at the
 * first missing one. It is used on its own and also twice inside the list holder row binding, once
 * per unit.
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
import com.netease.yanxuan.comp.font.YxTextView;

public final class ItemNewGoodsScreeningUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivScreeningUnitBg;

  @NonNull
  public final ConstraintLayout screeningUnitLayout;

  @NonNull
  public final SimpleDraweeView sdvScreeningUnitPic;

  @NonNull
  public final TextView tvScreeningPeriod;

  @NonNull
  public final YxTextView tvScreeningSubtitle;

  @NonNull
  public final YxTextView tvScreeningTitle;

  private ItemNewGoodsScreeningUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivScreeningUnitBg, @NonNull ConstraintLayout screeningUnitLayout,
      @NonNull SimpleDraweeView sdvScreeningUnitPic, @NonNull TextView tvScreeningPeriod,
      @NonNull YxTextView tvScreeningSubtitle, @NonNull YxTextView tvScreeningTitle) {
    this.rootView = rootView;
    this.ivScreeningUnitBg = ivScreeningUnitBg;
    this.screeningUnitLayout = screeningUnitLayout;
    this.sdvScreeningUnitPic = sdvScreeningUnitPic;
    this.tvScreeningPeriod = tvScreeningPeriod;
    this.tvScreeningSubtitle = tvScreeningSubtitle;
    this.tvScreeningTitle = tvScreeningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewGoodsScreeningUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewGoodsScreeningUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since the root is added below instead of
    // by the inflater.
    View root = inflater.inflate(R.layout.item_new_goods_screening_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewGoodsScreeningUnitBinding bind(@NonNull View rootView) {
    // Carries the ID of the latest lookup, so a break leaves it pointing at the view that was not
    // found. For example, a missing period text with every earlier view present yields the
    // tv_screening_period name.
    int id;
    missingId: {
      id = R.id.iv_screening_unit_bg;
      View ivScreeningUnitBg = ViewBindings.findChildViewById(rootView, id);
      if (ivScreeningUnitBg == null) {
        break missingId;
      }

      // screeningUnitLayout is the root itself, because ViewBindings.findChildViewById searches
      // only below the root. This step never triggers the missing-ID path, while a root of another
      // type throws ClassCastException here.
      ConstraintLayout screeningUnitLayout = (ConstraintLayout) rootView;

      id = R.id.sdv_screening_unit_pic;
      SimpleDraweeView sdvScreeningUnitPic = ViewBindings.findChildViewById(rootView, id);
      if (sdvScreeningUnitPic == null) {
        break missingId;
      }

      id = R.id.tv_screening_period;
      TextView tvScreeningPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvScreeningPeriod == null) {
        break missingId;
      }

      id = R.id.tv_screening_subtitle;
      YxTextView tvScreeningSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreeningSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_screening_title;
      YxTextView tvScreeningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreeningTitle == null) {
        break missingId;
      }

      return new ItemNewGoodsScreeningUnitBinding((ConstraintLayout) rootView, ivScreeningUnitBg,
          screeningUnitLayout, sdvScreeningUnitPic, tvScreeningPeriod, tvScreeningSubtitle,
          tvScreeningTitle);
    }
    // Runs only after a break; the NullPointerException carries the full resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
