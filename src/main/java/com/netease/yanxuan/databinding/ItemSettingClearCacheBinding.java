/*
 * Holds typed references to a ConstraintLayout root and three child views: two TextViews and a
 * plain View. inflate builds the tree and delegates to bind. bind checks the children one by one
 * and creates the object only when all three are found, so every field is non-null once it exists.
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

import com.netease.yanxuan.R;

public final class ItemSettingClearCacheBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCacheSize;

  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemName;

  private ItemSettingClearCacheBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCacheSize, @NonNull View itemLine, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemCacheSize = itemCacheSize;
    this.itemLine = itemLine;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent with attachToRoot false lets the root take the parent's layout
   * params. Attachment happens below, only when attachToParent is true, and that case needs a
   * non-null parent.
   */
  @NonNull
  public static ItemSettingClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_clear_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingClearCacheBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each failed lookup leaves the block with id set to that child's id, so only the first
    // missing view is reported; for example, a layout lacking both item_line and item_name reports
    // item_line.
    missingId: {
      id = R.id.item_cache_size;
      TextView itemCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (itemCacheSize == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      return new ItemSettingClearCacheBinding((ConstraintLayout) rootView, itemCacheSize, itemLine,
          itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
