/*
 * Exposes a RoundRectLayout root as a ViewBinding; getRoot returns it as a plain View, and
 * getRoundRect returns the same field typed.
 */
package com.netease.yanxuan.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.module.home.view.RoundRectLayout;

public final class ViewSuggestMarketingBinding implements ViewBinding {
  private RoundRectLayout roundRect;

  @Override
  public View getRoot() {
    return roundRect;
  }

  public RoundRectLayout getRoundRect() {
    return roundRect;
  }

}
