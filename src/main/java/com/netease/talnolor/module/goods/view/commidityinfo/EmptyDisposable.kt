/*
 * A Compose DisposableEffectResult whose dispose does nothing, for effects without cleanup.
 */
package com.netease.talnolor.module.goods.view.commidityinfo

import androidx.compose.runtime.DisposableEffectResult

class EmptyDisposable : DisposableEffectResult {
    override fun dispose() {
    }
}
