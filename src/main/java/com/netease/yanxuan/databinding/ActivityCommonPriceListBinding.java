/*
 * Binds the common price list layout, a content frame, a refreshable recycler list and a selector
 * view, to final fields under a LinearLayout root. The inflate overloads build the layout and hand
 * its root to bind. bind finds the three children by id in that order and throws, naming the first
 * one absent, if any lookup returns null.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.selectorview.view.SelectorView;

public final class ActivityCommonPriceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContentCommonPriceList;

  @NonNull
  public final HTRefreshRecyclerView rvCommonPriceList;

  @NonNull
  public final SelectorView selectorCommonPriceList;

  private ActivityCommonPriceListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContentCommonPriceList,
      @NonNull HTRefreshRecyclerView rvCommonPriceList,
      @NonNull SelectorView selectorCommonPriceList) {
    this.rootView = rootView;
    this.flContentCommonPriceList = flContentCommonPriceList;
    this.rvCommonPriceList = rvCommonPriceList;
    this.selectorCommonPriceList = selectorCommonPriceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root bind expects.
    // Attaching, when asked for, is a separate addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_price_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonPriceListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves it holding the id of the missing view.
    int id;
    missingId: {
      id = R.id.fl_content_common_price_list;
      FrameLayout flContentCommonPriceList = ViewBindings.findChildViewById(rootView, id);
      if (flContentCommonPriceList == null) {
        break missingId;
      }

      id = R.id.rv_common_price_list;
      HTRefreshRecyclerView rvCommonPriceList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonPriceList == null) {
        break missingId;
      }

      id = R.id.selector_common_price_list;
      SelectorView selectorCommonPriceList = ViewBindings.findChildViewById(rootView, id);
      if (selectorCommonPriceList == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivityCommonPriceListBinding((LinearLayout) rootView, flContentCommonPriceList,
          rvCommonPriceList, selectorCommonPriceList);
    }
    // The name is resolved only on failure, so the message shows the layout's id name instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
