/*
 * Exposes a SuggestSceneGuidView root as a ViewBinding; getRoot returns it as a plain View, and
 * getSceneGuide returns the same field typed.
 */
package com.netease.yanxuan.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.module.home.view.SuggestSceneGuidView;

public final class ViewSuggestSceneGuideBinding implements ViewBinding {
  private SuggestSceneGuidView sceneGuide;

  @Override
  public View getRoot() {
    return sceneGuide;
  }

  public SuggestSceneGuidView getSceneGuide() {
    return sceneGuide;
  }

}
