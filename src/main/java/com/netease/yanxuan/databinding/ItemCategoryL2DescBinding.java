/*
 * Binds one row layout whose linear root holds an icon image view and a text view, and exposes
 * those two children as final fields. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing root to bind. Both paths end in bind, which looks up each child by
 * id and builds the object only when every child is present.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemCategoryL2DescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvIcon;

  @NonNull
  public final TextView tvL2Desc;

  private ItemCategoryL2DescBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView sdvIcon, @NonNull TextView tvL2Desc) {
    this.rootView = rootView;
    this.sdvIcon = sdvIcon;
    this.tvL2Desc = tvL2Desc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryL2DescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryL2DescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is done by
    // hand below so the returned view is the row root, not the parent. Passing attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_category_l2_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryL2DescBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first child view that was not found.
    int id;
    missingId: {
      id = R.id.sdv_icon;
      // findChildViewById searches the root's children and their subtrees, not the root itself. It
      // returns null when the root is not a ViewGroup, so that case reports this first id as
      // missing.
      SimpleDraweeView sdvIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvIcon == null) {
        break missingId;
      }

      id = R.id.tv_l2_desc;
      TextView tvL2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvL2Desc == null) {
        break missingId;
      }

      return new ItemCategoryL2DescBinding((LinearLayout) rootView, sdvIcon, tvL2Desc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
