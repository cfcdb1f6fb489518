/*
 * Binds the fragment_item_category layout: a FrameLayout root with four required children, namely
 * an anchor view, the category detail list, a sticky header and a virtual group panel. Both
 * inflate overloads end in bind, which looks the children up in a fixed order and stops at the
 * first one that is absent. The result holds final references set once, so it reflects only the
 * tree it was built from.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyHeaderView;
import com.netease.yanxuan.module.category.view.CategoryVirtualGroupPanel;

public final class FragmentItemCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so bind accepts a view of any class under spec_window_anchor.
   */
  @NonNull
  public final View specWindowAnchor;

  @NonNull
  public final HTRefreshRecyclerView srvCategoryDetail;

  @NonNull
  public final StickyHeaderView stickyHeaderView;

  @NonNull
  public final CategoryVirtualGroupPanel virtualGroupPanel;

  private FragmentItemCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull View specWindowAnchor, @NonNull HTRefreshRecyclerView srvCategoryDetail,
      @NonNull StickyHeaderView stickyHeaderView,
      @NonNull CategoryVirtualGroupPanel virtualGroupPanel) {
    this.rootView = rootView;
    this.specWindowAnchor = specWindowAnchor;
    this.srvCategoryDetail = srvCategoryDetail;
    this.stickyHeaderView = stickyHeaderView;
    this.virtualGroupPanel = virtualGroupPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the tree gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches separately, so bind receives the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is updated before each one. If sticky_header_view
    // is missing, the block exits with id at R.id.sticky_header_view, and the two views already
    // found are dropped when the exception is thrown.
    missingId: {
      id = R.id.spec_window_anchor;
      View specWindowAnchor = ViewBindings.findChildViewById(rootView, id);
      if (specWindowAnchor == null) {
        break missingId;
      }

      id = R.id.srv_category_detail;
      HTRefreshRecyclerView srvCategoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (srvCategoryDetail == null) {
        break missingId;
      }

      id = R.id.sticky_header_view;
      StickyHeaderView stickyHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeaderView == null) {
        break missingId;
      }

      id = R.id.virtual_group_panel;
      CategoryVirtualGroupPanel virtualGroupPanel = ViewBindings.findChildViewById(rootView, id);
      if (virtualGroupPanel == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root must be a FrameLayout or the cast
      // fails.
      return new FragmentItemCategoryBinding((FrameLayout) rootView, specWindowAnchor,
          srvCategoryDetail, stickyHeaderView, virtualGroupPanel);
    }
    // Resolves the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
