/*
 * Contract for components that can redo their loading when reload is called.
 */
package com.netease.yanxuan.compose;

public interface Reloadable {
    void reload();
}
