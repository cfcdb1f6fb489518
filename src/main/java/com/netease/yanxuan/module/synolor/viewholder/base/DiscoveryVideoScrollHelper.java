/*
 * Declares callbacks for window attach, window detach and scroll changes.
 */
package com.netease.yanxuan.module.synolor.viewholder.base;

public interface DiscoveryVideoScrollHelper {
    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onScrollChanged();
}
