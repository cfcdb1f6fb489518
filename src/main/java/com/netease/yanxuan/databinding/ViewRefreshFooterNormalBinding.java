/*
 * Exposes a FrameLayout root as a ViewBinding; getRoot and getRootLayout both return the same
 * private rootLayout field.
 */
package com.netease.yanxuan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewRefreshFooterNormalBinding implements ViewBinding {
  private FrameLayout rootLayout;

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public FrameLayout getRootLayout() {
    return rootLayout;
  }

}
