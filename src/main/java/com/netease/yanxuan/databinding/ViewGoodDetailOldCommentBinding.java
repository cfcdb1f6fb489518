/*
 * View binding for the older goods detail comment view, exposing its LinearLayout root.
 */
package com.netease.yanxuan.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewGoodDetailOldCommentBinding implements ViewBinding {
  /**
   * Rootview
   */
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

}
