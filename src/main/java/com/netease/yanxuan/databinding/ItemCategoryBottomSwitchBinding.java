/*
 * Binds an item whose linear root holds the next_category container and the next_category_name
 * text view. inflate passes the inflated root to bind. bind finds both children in that order and
 * throws a NullPointerException naming the first id it cannot find.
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

import com.netease.yanxuan.R;

public final class ItemCategoryBottomSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nextCategory;

  @NonNull
  public final TextView nextCategoryName;

  private ItemCategoryBottomSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nextCategory, @NonNull TextView nextCategoryName) {
    this.rootView = rootView;
    this.nextCategory = nextCategory;
    this.nextCategoryName = nextCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBottomSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBottomSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same contract as the other inflate helpers: parent feeds layout params and must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_category_bottom_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBottomSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order decides the message: if both children are absent, next_category is reported,
    // because it is searched first.
    missingId: {
      id = R.id.next_category;
      LinearLayout nextCategory = ViewBindings.findChildViewById(rootView, id);
      if (nextCategory == null) {
        break missingId;
      }

      id = R.id.next_category_name;
      TextView nextCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (nextCategoryName == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new ItemCategoryBottomSwitchBinding((LinearLayout) rootView, nextCategory,
          nextCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
