/*
 * Wraps one LinearLayout as a ViewBinding root.
 */
package com.netease.yanxuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewRecyclerviewItemDecorationBlackAlpha15Binding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  public ViewRecyclerviewItemDecorationBlackAlpha15Binding() {
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The empty constructor leaves root unset, so callers assign it before calling this.
    return root;
  }
}
