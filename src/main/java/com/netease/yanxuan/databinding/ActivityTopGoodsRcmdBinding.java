/*
 * Binds the activity_top_goods_rcmd layout, whose root is a StickyHeaderView wrapping an
 * HTRefreshRecyclerView. The inflate overloads build the tree and hand it to bind. bind takes the
 * header container straight from the root and looks up only the recycler by id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyHeaderView;

public final class ActivityTopGoodsRcmdBinding implements ViewBinding {
  @NonNull
  private final StickyHeaderView rootView;

  /**
   * This is the same object as rootView, exposed under its layout name.
   */
  @NonNull
  public final StickyHeaderView topContainer;

  @NonNull
  public final HTRefreshRecyclerView topRecyclerview;

  private ActivityTopGoodsRcmdBinding(@NonNull StickyHeaderView rootView,
      @NonNull StickyHeaderView topContainer,
      @NonNull HTRefreshRecyclerView topRecyclerview) {
    this.rootView = rootView;
    this.topContainer = topContainer;
    this.topRecyclerview = topRecyclerview;
  }

  @Override
  @NonNull
  public StickyHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopGoodsRcmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopGoodsRcmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. Attaching happens below, only when asked.
    View root = inflater.inflate(R.layout.activity_top_goods_rcmd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopGoodsRcmdBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      // The container is the root itself, so it is cast rather than looked up, because
      // findChildViewById searches below the view it is given. A non-StickyHeaderView root throws
      // ClassCastException here, before any id is checked.
      StickyHeaderView topContainer = (StickyHeaderView) rootView;

      // The recycler is the only child looked up, so a missing-view failure always names
      // top_recyclerview.
      id = R.id.top_recyclerview;
      HTRefreshRecyclerView topRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (topRecyclerview == null) {
        break missingId;
      }

      return new ActivityTopGoodsRcmdBinding((StickyHeaderView) rootView, topContainer,
          topRecyclerview);
    }
    // The id that failed is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
