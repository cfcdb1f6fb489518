/*
 * Satisfies the ViewBinding contract with a LinearLayout root, returning rootView from getRoot; no
 * child view fields are declared.
 */
package com.netease.yanxuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAlbumPickImageListBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
