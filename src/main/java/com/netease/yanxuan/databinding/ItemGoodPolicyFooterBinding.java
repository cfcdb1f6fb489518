/*
 * Wraps the item_good_policy_footer layout, which exposes no child views: the binding holds only
 * its FrameLayout root.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemGoodPolicyFooterBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  private ItemGoodPolicyFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodPolicyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodPolicyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params, but attached only by the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_good_policy_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodPolicyFooterBinding bind(@NonNull View rootView) {
    // The only check on the root. A non-null view that is not a FrameLayout fails at the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGoodPolicyFooterBinding((FrameLayout) rootView);
  }
}
