/*
 * Binds the activity_proxy_brand layout, a LinearLayout root holding one HTRefreshRecyclerView
 * with id proxy_brand_rv. Both inflate overloads end in bind, which finds that list and throws if
 * it is absent.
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

public final class ActivityProxyBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HTRefreshRecyclerView proxyBrandRv;

  private ActivityProxyBrandBinding(@NonNull LinearLayout rootView,
      @NonNull HTRefreshRecyclerView proxyBrandRv) {
    this.rootView = rootView;
    this.proxyBrandRv = proxyBrandRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProxyBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProxyBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_proxy_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProxyBrandBinding bind(@NonNull View rootView) {
    int id;
    // A missing list breaks out of the block with id still set, so the error path can report its
    // resource name.
    missingId: {
      id = R.id.proxy_brand_rv;
      HTRefreshRecyclerView proxyBrandRv = ViewBindings.findChildViewById(rootView, id);
      if (proxyBrandRv == null) {
        break missingId;
      }

      // rootView itself is stored as the root, and the cast requires the layout's top-level view
      // to be a LinearLayout.
      return new ActivityProxyBrandBinding((LinearLayout) rootView, proxyBrandRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
