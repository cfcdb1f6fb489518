/*
 * Binds a layout whose root view is itself the refreshable recycler view, with no children to look
 * up. The inflate methods create the view and pass it to bind. bind checks it and stores it twice.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

@SuppressWarnings("UnusedDeclaration")
public final class FragmentManuRcmdBinding implements ViewBinding {
  @NonNull
  private final HTRefreshRecyclerView rootView;

  @NonNull
  public final HTRefreshRecyclerView manuTagLayout;

  private FragmentManuRcmdBinding(@NonNull HTRefreshRecyclerView rootView,
      @NonNull HTRefreshRecyclerView manuTagLayout) {
    this.rootView = rootView;
    this.manuTagLayout = manuTagLayout;
  }

  @Override
  @NonNull
  public HTRefreshRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManuRcmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManuRcmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manu_rcmd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManuRcmdBinding bind(@NonNull View rootView) {
    // An explicit null check, since this bind has no child lookups that would reject a null root.
    // The exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search: the root is the recycler, so this field and rootView refer to the same
    // object.
    HTRefreshRecyclerView manuTagLayout = (HTRefreshRecyclerView) rootView;

    // Both constructor arguments are the same object, so manuTagLayout and getRoot() always return
    // one instance.
    return new FragmentManuRcmdBinding((HTRefreshRecyclerView) rootView, manuTagLayout);
  }
}
