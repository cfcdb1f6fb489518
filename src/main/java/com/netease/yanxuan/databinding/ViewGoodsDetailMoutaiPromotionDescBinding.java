/*
 * Wraps the promotion-description layout, whose root is itself a MoutaiPromotionDesc, and gives
 * typed access to the root and to its button and title text views. Either inflate overload loads
 * the layout and passes it to bind. bind casts the root, then looks up each required child in a
 * fixed order. It either builds the binding or throws, naming the first child it could not find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.shopingcart.MoutaiPromotionDesc;

public final class ViewGoodsDetailMoutaiPromotionDescBinding implements ViewBinding {
  @NonNull
  private final MoutaiPromotionDesc rootView;

  @NonNull
  public final MoutaiPromotionDesc moutaiPromotionDesc;

  @NonNull
  public final TextView moutaiPromotionDescButton;

  @NonNull
  public final TextView moutaiPromotionDescTitle;

  private ViewGoodsDetailMoutaiPromotionDescBinding(@NonNull MoutaiPromotionDesc rootView,
      @NonNull MoutaiPromotionDesc moutaiPromotionDesc,
      @NonNull TextView moutaiPromotionDescButton, @NonNull TextView moutaiPromotionDescTitle) {
    this.rootView = rootView;
    // This is the same object as rootView, because bind passes the one cast root for both
    // arguments.
    this.moutaiPromotionDesc = moutaiPromotionDesc;
    this.moutaiPromotionDescButton = moutaiPromotionDescButton;
    this.moutaiPromotionDescTitle = moutaiPromotionDescTitle;
  }

  @Override
  @NonNull
  public MoutaiPromotionDesc getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailMoutaiPromotionDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailMoutaiPromotionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false leaves attaching
    // to the step below, so it happens at most once; attachToParent true needs a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_goods_detail_moutai_promotion_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailMoutaiPromotionDescBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than the missing-view error.
    MoutaiPromotionDesc moutaiPromotionDesc = (MoutaiPromotionDesc) rootView;

    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.moutai_promotion_desc_button;
      TextView moutaiPromotionDescButton = ViewBindings.findChildViewById(rootView, id);
      if (moutaiPromotionDescButton == null) {
        break missingId;
      }

      id = R.id.moutai_promotion_desc_title;
      TextView moutaiPromotionDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (moutaiPromotionDescTitle == null) {
        break missingId;
      }

      return new ViewGoodsDetailMoutaiPromotionDescBinding((MoutaiPromotionDesc) rootView,
          moutaiPromotionDesc, moutaiPromotionDescButton, moutaiPromotionDescTitle);
    }
    // This line is reached only through a break, so id holds the first lookup that failed: if the
    // button is found but the title is not, id is R.id.moutai_promotion_desc_title and the message
    // ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
