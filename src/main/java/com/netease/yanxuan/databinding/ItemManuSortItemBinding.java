/*
 * Connects the item_manu_sort_item layout to typed fields for its LinearLayout root, a divider
 * view and a name TextView. The inflate overloads inflate the layout, optionally add it to a
 * parent, and pass the root to bind. bind requires both children and throws NullPointerException
 * naming the first one that is absent.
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

public final class ItemManuSortItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as plain View, so the layout can use any view class for divider_half.
   */
  @NonNull
  public final View dividerHalf;

  @NonNull
  public final TextView manuItemName;

  private ItemManuSortItemBinding(@NonNull LinearLayout rootView, @NonNull View dividerHalf,
      @NonNull TextView manuItemName) {
    this.rootView = rootView;
    this.dividerHalf = dividerHalf;
    this.manuItemName = manuItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManuSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManuSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout's root is what bind receives; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_manu_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManuSortItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that is looked up, used in the error if it is missing.
    int id;
    missingId: {
      // divider_half is checked first, so when both views are absent the error names divider_half.
      id = R.id.divider_half;
      View dividerHalf = ViewBindings.findChildViewById(rootView, id);
      if (dividerHalf == null) {
        break missingId;
      }

      id = R.id.manu_item_name;
      TextView manuItemName = ViewBindings.findChildViewById(rootView, id);
      if (manuItemName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemManuSortItemBinding((LinearLayout) rootView, dividerHalf, manuItemName);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
