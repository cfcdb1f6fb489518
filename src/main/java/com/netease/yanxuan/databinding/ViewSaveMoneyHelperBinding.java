/*
 * View binding for the save money helper view, exposing its RelativeLayout root.
 */
package com.netease.yanxuan.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewSaveMoneyHelperBinding implements ViewBinding {
  /**
   * Rootview
   */
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

}
