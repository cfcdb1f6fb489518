/*
 * Exposes a RadiusLinearLayout root as a ViewBinding; getRoot returns it as a plain View, and
 * getRadiusLayout returns the same field typed.
 */
package com.netease.yanxuan.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.module.userpage.view.RadiusLinearLayout;

public final class ViewUserpageOneGoodsBinding implements ViewBinding {
  private RadiusLinearLayout radiusLayout;

  @Override
  public View getRoot() {
    return radiusLayout;
  }

  public RadiusLinearLayout getRadiusLayout() {
    return radiusLayout;
  }

}
