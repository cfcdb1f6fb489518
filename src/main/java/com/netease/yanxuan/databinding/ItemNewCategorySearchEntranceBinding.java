/*
 * Binds a search entrance item: a FrameLayout root containing a LinearLayout row with a search
 * icon and a hint view. bind resolves the three children by ID in a fixed order, and a lookup miss
 * ends in a NullPointerException naming the resource. The background field is the root itself.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.view.SearchHintView;

public final class ItemNewCategorySearchEntranceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCategorySearchIcon;

  @NonNull
  public final LinearLayout llCategorySearchLayout;

  @NonNull
  public final FrameLayout searchBg;

  @NonNull
  public final SearchHintView tvCategorySearch;

  private ItemNewCategorySearchEntranceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCategorySearchIcon, @NonNull LinearLayout llCategorySearchLayout,
      @NonNull FrameLayout searchBg, @NonNull SearchHintView tvCategorySearch) {
    this.rootView = rootView;
    this.ivCategorySearchIcon = ivCategorySearchIcon;
    this.llCategorySearchLayout = llCategorySearchLayout;
    this.searchBg = searchBg;
    this.tvCategorySearch = tvCategorySearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCategorySearchEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCategorySearchEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. When attachToParent is true it is added to
    // parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_new_category_search_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCategorySearchEntranceBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the message after the block can name the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.iv_category_search_icon;
      ImageView ivCategorySearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCategorySearchIcon == null) {
        break missingId;
      }

      id = R.id.ll_category_search_layout;
      LinearLayout llCategorySearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCategorySearchLayout == null) {
        break missingId;
      }

      // searchBg is the same object as rootView and getRoot. ViewBindings.findChildViewById
      // searches only the children of the root, so the root is taken by a cast instead. This step
      // never fails a lookup; only a root that is not a FrameLayout throws ClassCastException.
      FrameLayout searchBg = (FrameLayout) rootView;

      id = R.id.tv_category_search;
      SearchHintView tvCategorySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorySearch == null) {
        break missingId;
      }

      return new ItemNewCategorySearchEntranceBinding((FrameLayout) rootView, ivCategorySearchIcon,
          llCategorySearchLayout, searchBg, tvCategorySearch);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
