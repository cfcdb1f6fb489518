/*
 * Wraps the item_category_l1_list layout, a LinearLayout row with three entries. Each entry is
 * found by id and wrapped with ItemCategoryL1ListItemBinding.bind, giving nested bindings that
 * expose each entry's own views. inflate builds the tree and delegates to bind, which either
 * returns all three or throws naming the first entry it could not find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemCategoryL1ListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemCategoryL1ListItemBinding categoryL1ListItem1;

  @NonNull
  public final ItemCategoryL1ListItemBinding categoryL1ListItem2;

  @NonNull
  public final ItemCategoryL1ListItemBinding categoryL1ListItem3;

  private ItemCategoryL1ListBinding(@NonNull LinearLayout rootView,
      @NonNull ItemCategoryL1ListItemBinding categoryL1ListItem1,
      @NonNull ItemCategoryL1ListItemBinding categoryL1ListItem2,
      @NonNull ItemCategoryL1ListItemBinding categoryL1ListItem3) {
    this.rootView = rootView;
    this.categoryL1ListItem1 = categoryL1ListItem1;
    this.categoryL1ListItem2 = categoryL1ListItem2;
    this.categoryL1ListItem3 = categoryL1ListItem3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryL1ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryL1ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, so parent only shapes layout params. Attaching is done
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_l1_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryL1ListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Entries are resolved in order 1, 2, 3, and each is wrapped before the next lookup. So a
    // missing entry 3 is found only after entries 1 and 2 have been bound.
    missingId: {
      id = R.id.category_l1_list_item_1;
      View categoryL1ListItem1 = ViewBindings.findChildViewById(rootView, id);
      if (categoryL1ListItem1 == null) {
        break missingId;
      }
      // The nested binding holds the entry's icon and name views. This class keeps only the
      // wrappers, not the raw entry views.
      ItemCategoryL1ListItemBinding binding_categoryL1ListItem1 = ItemCategoryL1ListItemBinding.bind(categoryL1ListItem1);

      id = R.id.category_l1_list_item_2;
      View categoryL1ListItem2 = ViewBindings.findChildViewById(rootView, id);
      if (categoryL1ListItem2 == null) {
        break missingId;
      }
      ItemCategoryL1ListItemBinding binding_categoryL1ListItem2 = ItemCategoryL1ListItemBinding.bind(categoryL1ListItem2);

      id = R.id.category_l1_list_item_3;
      View categoryL1ListItem3 = ViewBindings.findChildViewById(rootView, id);
      if (categoryL1ListItem3 == null) {
        break missingId;
      }
      ItemCategoryL1ListItemBinding binding_categoryL1ListItem3 = ItemCategoryL1ListItemBinding.bind(categoryL1ListItem3);

      // The three fields follow the ids one to one: entry 1 goes to categoryL1ListItem1, and so
      // on.
      return new ItemCategoryL1ListBinding((LinearLayout) rootView, binding_categoryL1ListItem1,
          binding_categoryL1ListItem2, binding_categoryL1ListItem3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
