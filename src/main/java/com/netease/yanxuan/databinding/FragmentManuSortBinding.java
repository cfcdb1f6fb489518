/*
 * Binds a layout holding an index bar and a refreshable recycler view inside a RelativeLayout
 * root. The inflate methods build the tree and call bind. bind finds the index bar first, then the
 * recycler, and throws naming the first one missing. Both fields stay fixed after construction.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.sidebar.IndexBar;

@SuppressWarnings("UnusedDeclaration")
public final class FragmentManuSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IndexBar manuIndexBar;

  @NonNull
  public final HTRefreshRecyclerView manuSortRv;

  private FragmentManuSortBinding(@NonNull RelativeLayout rootView,
      @NonNull IndexBar manuIndexBar, @NonNull HTRefreshRecyclerView manuSortRv) {
    this.rootView = rootView;
    this.manuIndexBar = manuIndexBar;
    this.manuSortRv = manuSortRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManuSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManuSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_manu_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManuSortBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // Each failed check breaks to the error path with id set to that check's ID. The index bar is
    // checked before the recycler.
    missingId: {
      id = R.id.manu_index_bar;
      IndexBar manuIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (manuIndexBar == null) {
        break missingId;
      }

      id = R.id.manu_sort_rv;
      HTRefreshRecyclerView manuSortRv = ViewBindings.findChildViewById(rootView, id);
      if (manuSortRv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other root class throws ClassCastException
      // even though both children were found.
      return new FragmentManuSortBinding((RelativeLayout) rootView, manuIndexBar, manuSortRv);
    }
    // If only manu_sort_rv is missing, the first check passes and the second breaks, so the
    // message names manu_sort_rv. If both are missing, only manu_index_bar is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
