/*
 * View binding for a daily try list item, exposing its ConstraintLayout root from rootView.
 */
package com.netease.yanxuan.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemLatestDailyTryBinding implements ViewBinding {
  /**
   * Rootview
   */
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
