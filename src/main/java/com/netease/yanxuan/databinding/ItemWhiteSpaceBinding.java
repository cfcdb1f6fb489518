package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

/**
 * Binding for item_white_space. It holds only the root view because no child views are looked up
 * by id.
 */
public final class ItemWhiteSpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemWhiteSpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhiteSpaceBinding bind(@NonNull View rootView) {
    // Checks explicitly so that a null root fails here, even though the parameter is marked
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemWhiteSpaceBinding(rootView);
  }

  /**
   * Inflate the view and get an object which can be used to access the children
   * with an id.
   *
   * @param layoutInflater used to inflate the view
   * @return ItemWhiteSpaceBinding with views accessible via ids.
   */
  @NonNull
  public static ItemWhiteSpaceBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate the view into a ViewGroup.
   *
   * @param layoutInflater used to inflate the view
   * @param viewGroup to inflate the view into
   * @return ItemWhiteSpaceBinding with views accessible via ids.
   */
  @NonNull
  public static ItemWhiteSpaceBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // Passes viewGroup only so the root gets layout params from it. Attaching is left to addView,
    // which throws if attachToRoot is true and viewGroup is null.
    @NonNull
    View root = layoutInflater.inflate(R.layout.item_white_space, viewGroup, false);
    if (attachToRoot) {
      viewGroup.addView(root);
    }
    return bind(root);
  }
}
