/*
 * Binds a divider item that has no child views, only a FrameLayout root. inflate builds
 * R.layout.item_gift_catd_space_divider_viewholde and passes the root to bind, which checks it for
 * null and wraps it.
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

public final class ItemGiftCatdSpaceDividerViewholdeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemGiftCatdSpaceDividerViewholdeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftCatdSpaceDividerViewholdeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftCatdSpaceDividerViewholdeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument overload passes a null parent, so the root gets no layout params from a
    // parent.
    View root = inflater.inflate(R.layout.item_gift_catd_space_divider_viewholde, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftCatdSpaceDividerViewholdeBinding bind(@NonNull View rootView) {
    // With no children to look up, the null root is the only case this method checks, and it
    // reports it under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a FrameLayout; any other root type throws
    // ClassCastException.
    return new ItemGiftCatdSpaceDividerViewholdeBinding((FrameLayout) rootView);
  }
}
