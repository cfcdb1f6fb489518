/*
 * Binds the item_userpage_view_pager_tip_tab layout, whose root is a single TextView exposed both
 * through getRoot and as tvTabTitle. No child lookups happen, so bind only checks the root for
 * null and casts it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemUserpageViewPagerTipTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTabTitle;

  private ItemUserpageViewPagerTipTabBinding(@NonNull TextView rootView,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageViewPagerTipTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageViewPagerTipTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and addView does the attaching. That addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_userpage_view_pager_tip_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserpageViewPagerTipTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to the same TextView, so anything set through tvTabTitle changes the root
    // itself. A root of another type throws ClassCastException.
    TextView tvTabTitle = (TextView) rootView;

    return new ItemUserpageViewPagerTipTabBinding((TextView) rootView, tvTabTitle);
  }
}
