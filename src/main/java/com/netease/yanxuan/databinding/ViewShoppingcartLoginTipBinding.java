/*
 * Binds view_shoppingcart_login_tip, whose LinearLayout root is the only view it exposes. bind
 * searches no children, so it fails only on a null root or a root that is not a LinearLayout.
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

public final class ViewShoppingcartLoginTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind casts the root into both fields.
   */
  @NonNull
  public final LinearLayout lvLoginBanner;

  private ViewShoppingcartLoginTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lvLoginBanner) {
    this.rootView = rootView;
    this.lvLoginBanner = lvLoginBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShoppingcartLoginTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShoppingcartLoginTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_shoppingcart_login_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShoppingcartLoginTipBinding bind(@NonNull View rootView) {
    // The explicit null check throws a NullPointerException with the message rootView. There is no
    // missing-child path in this bind.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout lvLoginBanner = (LinearLayout) rootView;

    return new ViewShoppingcartLoginTipBinding((LinearLayout) rootView, lvLoginBanner);
  }
}
