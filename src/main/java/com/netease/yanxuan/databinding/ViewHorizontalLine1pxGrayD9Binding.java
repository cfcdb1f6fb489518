/*
 * Exposes a single view as a ViewBinding, with getRoot returning the public rootView field.
 */
package com.netease.yanxuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewHorizontalLine1pxGrayD9Binding implements ViewBinding {
  /**
   * Assigned from outside; getRoot returns its current value.
   */
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
