/*
 * Binds the fragment_collect_synolor layout: a LinearLayout root and one HTRefreshRecyclerView
 * child found by id. inflate builds the view tree and passes it to bind; on success bind keeps
 * both the root and the list, and on failure it throws a NullPointerException naming the missing
 * id.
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

/**
 * Same id, collect_special_rv, as FragmentCollectCommodityBinding, but bound against
 * fragment_collect_synolor.
 */
public final class FragmentCollectSynolorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HTRefreshRecyclerView collectSpecialRv;

  private FragmentCollectSynolorBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCollectSynolorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectSynolorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView below throws.
    View root = inflater.inflate(R.layout.fragment_collect_synolor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectSynolorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.collect_special_rv;
      // Returns null when the id is absent under rootView or rootView has no children to search.
      HTRefreshRecyclerView collectSpecialRv = ViewBindings.findChildViewById(rootView, id);
      if (collectSpecialRv == null) {
        break missingId;
      }

      // Casts only after the lookup succeeds, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentCollectSynolorBinding((LinearLayout) rootView, collectSpecialRv);
    }
    // Example: if collect_special_rv is absent, id still holds it and the message ends with its
    // resource name in the form package:id/collect_special_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
