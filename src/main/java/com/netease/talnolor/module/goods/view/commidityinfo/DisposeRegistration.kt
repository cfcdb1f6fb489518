/*
 * Pairs a registry with one observer so a DisposableEffect can undo the registration as its
 * result.
 */
package com.netease.talnolor.module.goods.view.commidityinfo

import androidx.compose.runtime.DisposableEffectResult
import com.netease.yanxuan.module.goods.model.DataObserver
import com.netease.yanxuan.module.goods.view.commidityinfo.DataObservable

/**
 * Unregisters the wrapper when the composable leaves the composition.
 */
internal class DisposeRegistration(
    private val registry: DataObservable,
    private val observer: DataObserver
) : DisposableEffectResult {
    /**
     * Compose calls this when the effect leaves the composition or its keys change.
     */
    override fun dispose() {
        registry.unregister(observer)
    }
}
