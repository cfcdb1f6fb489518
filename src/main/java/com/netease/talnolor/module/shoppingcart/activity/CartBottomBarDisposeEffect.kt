/*
 * Supplies a disposable-effect body that reports the discount message to CartTracker when it runs;
 * its onDispose does nothing.
 */
package com.netease.talnolor.module.shoppingcart.activity

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import cart.tracking.CartTracker

@Suppress("NOTHING_TO_INLINE")
private inline val cartBottomBarDisposeEffect: DisposableEffectScope.() -> DisposableEffectResult
    get() = {
        CartTracker.showDiscountMessage()
        onDispose {

        }
    }
