/*
 * Binds the fragment_collect_commodity layout, a LinearLayout root holding one
 * HTRefreshRecyclerView with id collect_special_rv. inflate builds the view tree and hands it to
 * bind, which finds the list under the root and, if it is absent, throws a NullPointerException
 * carrying the id's resource name.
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

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class FragmentCollectCommodityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HTRefreshRecyclerView collectSpecialRv;

  private FragmentCollectCommodityBinding(@NonNull LinearLayout rootView,
      @NonNull HTRefreshRecyclerView collectSpecialRv) {
    this.rootView = rootView;
    this.collectSpecialRv = collectSpecialRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView below throws.
    View root = inflater.inflate(R.layout.fragment_collect_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectCommodityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.collect_special_rv;
      // Searches under rootView, not rootView itself; null means the id is not in this tree.
      HTRefreshRecyclerView collectSpecialRv = ViewBindings.findChildViewById(rootView, id);
      if (collectSpecialRv == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing list is reported by id first; a root that is
      // not a LinearLayout then fails with ClassCastException.
      return new FragmentCollectCommodityBinding((LinearLayout) rootView, collectSpecialRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
