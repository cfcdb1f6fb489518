/*
 * Exposes a LinearLayout root as a ViewBinding; getRoot and getRootLinear both return the same
 * private rootLinear field.
 */
package com.netease.yanxuan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewRightSideTipLayoutBinding implements ViewBinding {
  private LinearLayout rootLinear;

  @Override
  public View getRoot() {
    return rootLinear;
  }

  public LinearLayout getRootLinear() {
    return rootLinear;
  }

}
