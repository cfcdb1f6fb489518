/*
 * Immutable value holding one flag that says whether the empty state fills the whole screen.
 */
package com.netease.yanxuan.module.search.model;

public class SearchEmptyModel {

    private final boolean isFullScreen;

    public SearchEmptyModel(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }
}
