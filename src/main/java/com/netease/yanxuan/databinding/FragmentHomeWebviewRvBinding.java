/*
 * Binds the fragment_home_webview_rv layout, a FrameLayout root holding one refresh recycler view.
 * Both inflate overloads build the tree and defer to bind. bind finds the recycler by ID and, if
 * it is absent, throws with the view's resource name.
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

public final class FragmentHomeWebviewRvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HTRefreshRecyclerView recycleview;

  private FragmentHomeWebviewRvBinding(@NonNull FrameLayout rootView,
      @NonNull HTRefreshRecyclerView recycleview) {
    this.rootView = rootView;
    this.recycleview = recycleview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWebviewRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWebviewRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_webview_rv, parent, false);
    // Adding after a detached inflate keeps root as the layout's own view rather than the parent
    // it was added to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWebviewRvBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits with id still set to the lookup that failed, so the code after it
    // can name that view in the message.
    missingId: {
      id = R.id.recycleview;
      HTRefreshRecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; any other root type raises ClassCastException.
      return new FragmentHomeWebviewRvBinding((FrameLayout) rootView, recycleview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
