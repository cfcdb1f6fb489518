/*
 * Wraps the item_category_l1_list_item layout: a LinearLayout root with a SimpleDraweeView icon
 * and a TextView name. It can be used on its own through inflate. bind also accepts an entry view
 * that already sits inside a larger inflated layout, as ItemCategoryL1ListBinding does, and wraps
 * it without inflating anything.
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

public final class ItemCategoryL1ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView categoryListItemIcon;

  @NonNull
  public final TextView categoryListItemName;

  private ItemCategoryL1ListItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView categoryListItemIcon, @NonNull TextView categoryListItemName) {
    this.rootView = rootView;
    this.categoryListItemIcon = categoryListItemIcon;
    this.categoryListItemName = categoryListItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryL1ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryL1ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so parent only shapes layout params. When attachToParent is
    // true the view is added here, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_category_l1_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryL1ListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The icon is checked before the name, and whichever is missing first sets the id that gets
      // reported. For example, an absent icon yields a message ending in
      // id/category_list_item_icon.
      id = R.id.category_list_item_icon;
      SimpleDraweeView categoryListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryListItemIcon == null) {
        break missingId;
      }

      id = R.id.category_list_item_name;
      TextView categoryListItemName = ViewBindings.findChildViewById(rootView, id);
      if (categoryListItemName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemCategoryL1ListItemBinding((LinearLayout) rootView, categoryListItemIcon,
          categoryListItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
