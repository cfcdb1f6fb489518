/*
 * Wraps the item_discovery_look_read_count layout, whose LinearLayout root has no child views
 * exposed, so the binding holds only the root. inflate and bind both return an instance around
 * that root.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemDiscoveryLookReadCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDiscoveryLookReadCountBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoveryLookReadCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveryLookReadCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_discovery_look_read_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveryLookReadCountBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root. A null root gives a
    // NullPointerException with the message "rootView", and a root that is not a LinearLayout
    // gives ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDiscoveryLookReadCountBinding((LinearLayout) rootView);
  }
}
