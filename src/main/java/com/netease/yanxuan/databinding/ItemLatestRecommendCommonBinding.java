/*
 * Binds the item_latest_recommend_common layout to typed view references arranged as three
 * parallel slots. Both inflate overloads end in bind, which looks up each required child by id and
 * passes them all to the private constructor, so a binding exists only once every lookup has
 * succeeded. The first id that is not found makes bind throw rather than return a partial binding.
 * The object keeps no other state: callers read the views through its public final fields and the
 * layout root through getRoot.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;

public final class ItemLatestRecommendCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields ending in 1st, 2nd and 3rd form three parallel slots, and each field is bound from the
   * id with the same suffix, so code filling one slot should touch only the fields that carry that
   * slot's suffix.
   */
  @NonNull
  public final GoodsTagView gtTag1st;

  @NonNull
  public final GoodsTagView gtTag2nd;

  @NonNull
  public final GoodsTagView gtTag3rd;

  @NonNull
  public final SimpleDraweeView sdvGoods1st;

  @NonNull
  public final SimpleDraweeView sdvGoods2nd;

  @NonNull
  public final SimpleDraweeView sdvGoods3rd;

  @NonNull
  public final YxTextView tvDesc1st;

  @NonNull
  public final YxTextView tvDesc2nd;

  @NonNull
  public final YxTextView tvDesc3rd;

  @NonNull
  public final YxTextView tvName1st;

  @NonNull
  public final YxTextView tvName2nd;

  @NonNull
  public final YxTextView tvName3rd;

  @NonNull
  public final View view1st;

  @NonNull
  public final View view2nd;

  @NonNull
  public final View view3rd;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup; the
   * constructor itself stores the references without checking them.
   */
  private ItemLatestRecommendCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoodsTagView gtTag1st, @NonNull GoodsTagView gtTag2nd,
      @NonNull GoodsTagView gtTag3rd, @NonNull SimpleDraweeView sdvGoods1st,
      @NonNull SimpleDraweeView sdvGoods2nd, @NonNull SimpleDraweeView sdvGoods3rd,
      @NonNull YxTextView tvDesc1st, @NonNull YxTextView tvDesc2nd,
      @NonNull YxTextView tvDesc3rd, @NonNull YxTextView tvName1st, @NonNull YxTextView tvName2nd,
      @NonNull YxTextView tvName3rd, @NonNull View view1st, @NonNull View view2nd,
      @NonNull View view3rd) {
    this.rootView = rootView;
    this.gtTag1st = gtTag1st;
    this.gtTag2nd = gtTag2nd;
    this.gtTag3rd = gtTag3rd;
    this.sdvGoods1st = sdvGoods1st;
    this.sdvGoods2nd = sdvGoods2nd;
    this.sdvGoods3rd = sdvGoods3rd;
    this.tvDesc1st = tvDesc1st;
    this.tvDesc2nd = tvDesc2nd;
    this.tvDesc3rd = tvDesc3rd;
    this.tvName1st = tvName1st;
    this.tvName2nd = tvName2nd;
    this.tvName3rd = tvName3rd;
    this.view1st = view1st;
    this.view2nd = view2nd;
    this.view3rd = view3rd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestRecommendCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root without parent-derived layout params and unattached,
    // so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestRecommendCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. A non-null parent still
    // lets the inflater build layout params for the root, and attaching separately keeps root
    // pointing at the layout itself rather than at the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.item_latest_recommend_common, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call fails with a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestRecommendCommonBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the id that was not found.
    // The checks run in field order, so when several views are absent only the earliest one,
    // starting from gt_tag_1st, is reported.
    int id;
    missingId: {
      id = R.id.gt_tag_1st;
      // findChildViewById searches only beneath the root, so the root's own id never matches; if
      // rootView is not a ViewGroup this first lookup returns null and the error names gt_tag_1st.
      GoodsTagView gtTag1st = ViewBindings.findChildViewById(rootView, id);
      if (gtTag1st == null) {
        break missingId;
      }

      id = R.id.gt_tag_2nd;
      GoodsTagView gtTag2nd = ViewBindings.findChildViewById(rootView, id);
      if (gtTag2nd == null) {
        break missingId;
      }

      id = R.id.gt_tag_3rd;
      GoodsTagView gtTag3rd = ViewBindings.findChildViewById(rootView, id);
      if (gtTag3rd == null) {
        break missingId;
      }

      id = R.id.sdv_goods_1st;
      SimpleDraweeView sdvGoods1st = ViewBindings.findChildViewById(rootView, id);
      if (sdvGoods1st == null) {
        break missingId;
      }

      id = R.id.sdv_goods_2nd;
      SimpleDraweeView sdvGoods2nd = ViewBindings.findChildViewById(rootView, id);
      if (sdvGoods2nd == null) {
        break missingId;
      }

      id = R.id.sdv_goods_3rd;
      SimpleDraweeView sdvGoods3rd = ViewBindings.findChildViewById(rootView, id);
      if (sdvGoods3rd == null) {
        break missingId;
      }

      id = R.id.tv_desc_1st;
      YxTextView tvDesc1st = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1st == null) {
        break missingId;
      }

      id = R.id.tv_desc_2nd;
      YxTextView tvDesc2nd = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2nd == null) {
        break missingId;
      }

      id = R.id.tv_desc_3rd;
      YxTextView tvDesc3rd = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3rd == null) {
        break missingId;
      }

      id = R.id.tv_name_1st;
      YxTextView tvName1st = ViewBindings.findChildViewById(rootView, id);
      if (tvName1st == null) {
        break missingId;
      }

      id = R.id.tv_name_2nd;
      YxTextView tvName2nd = ViewBindings.findChildViewById(rootView, id);
      if (tvName2nd == null) {
        break missingId;
      }

      id = R.id.tv_name_3rd;
      YxTextView tvName3rd = ViewBindings.findChildViewById(rootView, id);
      if (tvName3rd == null) {
        break missingId;
      }

      id = R.id.view_1st;
      View view1st = ViewBindings.findChildViewById(rootView, id);
      if (view1st == null) {
        break missingId;
      }

      id = R.id.view_2nd;
      View view2nd = ViewBindings.findChildViewById(rootView, id);
      if (view2nd == null) {
        break missingId;
      }

      id = R.id.view_3rd;
      View view3rd = ViewBindings.findChildViewById(rootView, id);
      if (view3rd == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout, a
      // failure separate from the missing-id path.
      return new ItemLatestRecommendCommonBinding((ConstraintLayout) rootView, gtTag1st, gtTag2nd,
          gtTag3rd, sdvGoods1st, sdvGoods2nd, sdvGoods3rd, tvDesc1st, tvDesc2nd, tvDesc3rd,
          tvName1st, tvName2nd, tvName3rd, view1st, view2nd, view3rd);
    }
    // Reached only through a break; getResourceName turns the saved integer into a
    // package:id/entry name, so a missing tv_name_2nd is reported by that name rather than by its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
