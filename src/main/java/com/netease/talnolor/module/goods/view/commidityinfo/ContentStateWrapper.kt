package com.netease.talnolor.module.goods.view.commidityinfo

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.netease.yanxuan.module.goods.model.DataModel
import com.netease.yanxuan.module.goods.model.DataObserver
import com.netease.yanxuan.module.goods.view.commidityinfo.BaseGooDetailModuleViewWrapper
import com.netease.yanxuan.module.goods.view.commidityinfo.DataObservable
import com.netease.yanxuan.module.goods.view.commidityinfo.DataRequestListener

/**
 * Registers a module wrapper for rememberWrappedViewContentState: hands every data change on to it,
 * then shows the content when the wrapper left its view visible. A DataRequestListener wrapper
 * reports that itself, once its request answers.
 */
internal class ContentStateWrapper<T : View>(
    private val wrapper: BaseGooDetailModuleViewWrapper<T>,
    private val contentVisible: MutableState<Boolean>,
    val view: T
) : DataObserver {

    override fun renderUi(dataModel: DataModel) {
        wrapper.renderUi(dataModel)
        syncVisibility()
    }

    override fun update(dataModel: DataModel, action: DataModel.Action) {
        wrapper.update(dataModel, action)
        syncVisibility()
    }

    override fun showError(errCode: Int, errMsg: String?) {
        wrapper.showError(errCode, errMsg)
    }

    override fun onCreate(owner: LifecycleOwner) = wrapper.onCreate(owner)

    override fun onStart(owner: LifecycleOwner) = wrapper.onStart(owner)

    override fun onResume(owner: LifecycleOwner) = wrapper.onResume(owner)

    override fun onPause(owner: LifecycleOwner) = wrapper.onPause(owner)

    override fun onStop(owner: LifecycleOwner) = wrapper.onStop(owner)

    override fun onDestroy(owner: LifecycleOwner) = wrapper.onDestroy(owner)

    private fun syncVisibility() {
        if (wrapper !is DataRequestListener) {
            contentVisible.value = view.isVisible
        }
    }
}

/**
 * Unregisters the wrapper when the composable leaves the composition.
 */
internal class DisposeRegistration(
    private val registry: DataObservable,
    private val observer: DataObserver
) : DisposableEffectResult {
    override fun dispose() {
        registry.unregister(observer)
    }
}
