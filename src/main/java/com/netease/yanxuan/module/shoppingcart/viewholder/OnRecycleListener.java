/*
 * Declares a single no-argument callback that implementers supply to be notified.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

public interface OnRecycleListener {
    /**
     * Returns nothing, so callers cannot learn whether handling succeeded.
     */
    void onRecycled();
}
