/*
 * Builds or wraps the item_tangram_new_user_goods layout: bind resolves two SimpleDraweeViews, a
 * YxTextView and one plain View under a ConstraintLayout root into final fields, and each inflate
 * overload builds the tree first. The lookups stop at the first absent id and throw with its
 * resource name, so an instance always holds all four views.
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

public final class ItemTangramNewUserGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivGoods;

  @NonNull
  public final YxTextView tvTitle;

  @NonNull
  public final SimpleDraweeView vBackGround;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View vTitleCenter;

  private ItemTangramNewUserGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivGoods, @NonNull YxTextView tvTitle,
      @NonNull SimpleDraweeView vBackGround, @NonNull View vTitleCenter) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.tvTitle = tvTitle;
    this.vBackGround = vBackGround;
    this.vTitleCenter = vTitleCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTangramNewUserGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTangramNewUserGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tangram_new_user_goods, parent, false);
    // With attachToParent true, the root is added to parent before bind runs, so a failing bind
    // leaves it attached; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTangramNewUserGoodsBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivGoods;
      SimpleDraweeView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      YxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBackGround;
      SimpleDraweeView vBackGround = ViewBindings.findChildViewById(rootView, id);
      if (vBackGround == null) {
        break missingId;
      }

      id = R.id.vTitleCenter;
      View vTitleCenter = ViewBindings.findChildViewById(rootView, id);
      // This is the last check; if only vTitleCenter is missing, the three views found before it
      // are dropped when the exception is thrown.
      if (vTitleCenter == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here without an earlier test, so a root of another
      // type throws ClassCastException.
      return new ItemTangramNewUserGoodsBinding((ConstraintLayout) rootView, ivGoods, tvTitle,
          vBackGround, vTitleCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
