/*
 * Gives typed access to R.layout.item_synolor_30px_margin, whose root is a plain View used as the
 * space field. bind does no lookup, only a null check, and stores the same view twice.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemSynolor30pxMarginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Same object as rootView, assigned in bind.
   */
  @NonNull
  public final View space;

  private ItemSynolor30pxMarginBinding(@NonNull View rootView, @NonNull View space) {
    this.rootView = rootView;
    this.space = space;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSynolor30pxMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSynolor30pxMarginBinding inflate(@NonNull LayoutInflater inflider,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done by addView, and only when
    // attachToParent is true.
    View root = inflider.inflate(R.layout.item_synolor_30px_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynolor30pxMarginBinding bind(@NonNull View rootView) {
    // Without this check a null root would be accepted and stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View space = rootView;

    return new ItemSynolor30pxMarginBinding(rootView, space);
  }
}
