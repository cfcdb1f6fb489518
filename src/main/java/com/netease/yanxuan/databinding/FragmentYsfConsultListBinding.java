/*
 * Wraps the consult list layout, a FrameLayout root with a single RecyclerView, and gives callers
 * that list as a typed field. Both inflate overloads funnel into bind, which fails with a named
 * NullPointerException when rv_consult_list is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.R;

public final class FragmentYsfConsultListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvConsultList;

  private FragmentYsfConsultListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvConsultList) {
    this.rootView = rootView;
    this.rvConsultList = rvConsultList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYsfConsultListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root takes no layout parameters from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYsfConsultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ysf_consult_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYsfConsultListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, a failure here always reports rv_consult_list.
      id = R.id.rv_consult_list;
      RecyclerView rvConsultList = ViewBindings.findChildViewById(rootView, id);
      if (rvConsultList == null) {
        break missingId;
      }

      // Casting the root ties bind to views whose root is a FrameLayout; any other root type
      // throws ClassCastException.
      return new FragmentYsfConsultListBinding((FrameLayout) rootView, rvConsultList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
