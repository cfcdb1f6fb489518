/*
 * Wraps the item_gray_space_10dp layout, keeping its root as a plain View with no child
 * references. inflate builds it and optionally attaches it, then bind stores it unchanged.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemGraySpace10dpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemGraySpace10dpBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGraySpace10dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGraySpace10dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflated view, not the parent, is returned; the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.item_gray_space_10dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGraySpace10dpBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // An explicit null check is needed here, because the constructor would otherwise store null
      // without complaint.
      throw new NullPointerException("rootView");
    }

    return new ItemGraySpace10dpBinding(rootView);
  }
}
