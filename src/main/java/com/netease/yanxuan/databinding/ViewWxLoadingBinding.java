/*
 * Exposes an ArcProgressbar root as a ViewBinding; getRoot returns it as a plain View, and
 * getProgressBar returns the same field typed.
 */
package com.netease.yanxuan.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;

public final class ViewWxLoadingBinding implements ViewBinding {
  private ArcProgressbar progressBar;

  @Override
  public View getRoot() {
    return progressBar;
  }

  public ArcProgressbar getProgressBar() {
    return progressBar;
  }

}
