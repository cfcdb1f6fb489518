/*
 * Exposes a RelativeLayout root as a ViewBinding; getRoot and getRootRelative both return the same
 * private rootRelative field.
 */
package com.netease.yanxuan.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewVideoRecordTopToolBarBinding implements ViewBinding {
  private RelativeLayout rootRelative;

  @Override
  public View getRoot() {
    return rootRelative;
  }

  public RelativeLayout getRootRelative() {
    return rootRelative;
  }

}
