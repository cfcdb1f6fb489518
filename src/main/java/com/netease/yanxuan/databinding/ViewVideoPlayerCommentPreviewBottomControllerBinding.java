/*
 * Holds one plain View as its root and returns it from getRoot, offering no typed getter.
 */
package com.netease.yanxuan.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewVideoPlayerCommentPreviewBottomControllerBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }

}
