/*
 * Binds a horizontally scrolling category tab strip whose HorizontalScrollView root contains
 * category_item_container. bind looks up only that container. The scroll view field is filled from
 * the root itself, so getRoot and categoryScrollView return the same object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewCategoryTabLayoutV2Binding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout categoryItemContainer;

  /**
   * This is the same instance as rootView, not a separate child.
   */
  @NonNull
  public final HorizontalScrollView categoryScrollView;

  private ViewCategoryTabLayoutV2Binding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout categoryItemContainer,
      @NonNull HorizontalScrollView categoryScrollView) {
    this.rootView = rootView;
    this.categoryItemContainer = categoryItemContainer;
    this.categoryScrollView = categoryScrollView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryTabLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryTabLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the root layout params from
    // parent; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.view_category_tab_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryTabLayoutV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_item_container;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // That is why the root-level scroll view is taken by a cast rather than by a lookup.
      LinearLayout categoryItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemContainer == null) {
        break missingId;
      }

      HorizontalScrollView categoryScrollView = (HorizontalScrollView) rootView;

      return new ViewCategoryTabLayoutV2Binding((HorizontalScrollView) rootView,
          categoryItemContainer, categoryScrollView);
    }
    // Reached only when category_item_container is absent, since that is the one lookup here.
    // getResourceName turns the int id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
