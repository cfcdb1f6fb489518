/*
 * Wraps the divider item layout, a FrameLayout with no bound child views, so the binding carries
 * only its root. inflate builds the view from the layout resource and forwards it to bind, which
 * null-checks and casts it.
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

public final class ItemShoppingcartDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemShoppingcartDividerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingcartDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingcartDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout params for
    // the root. Attachment is left to the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shoppingcart_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingcartDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemShoppingcartDividerBinding((FrameLayout) rootView);
  }
}
