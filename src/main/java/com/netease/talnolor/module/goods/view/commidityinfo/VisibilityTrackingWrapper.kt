/*
 * Wraps another goods-detail module view wrapper and forwards rendering, updates and lifecycle
 * callbacks to it unchanged. After each render or update it copies the visibility of the view into
 * a Compose MutableState, so Compose code reading that state can react to it. Visibility is read
 * from the view given to this wrapper's constructor, not from the delegate.
 */
package com.netease.talnolor.module.goods.view.commidityinfo

import android.view.View
import com.netease.yanxuan.module.goods.view.commidityinfo.BaseGooDetailModuleViewWrapper
import androidx.compose.runtime.MutableState
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.netease.yanxuan.module.goods.model.DataModel

class VisibilityTrackingWrapper<T : View>(
    private val delegate: BaseGooDetailModuleViewWrapper<T>,
    private val visibleState: MutableState<Boolean>,
    view: T
) :
    BaseGooDetailModuleViewWrapper<T>(view) {
    override fun renderUi(model: DataModel) {
        delegate.renderUi(model)
        // Read after delegating so the state holds the visibility the delegate left; isVisible is
        // true only for View.VISIBLE, so INVISIBLE and GONE both give false.
        visibleState.value = view.isVisible
    }

    override fun update(dataModel: DataModel, action: DataModel.Action) {
        delegate.update(dataModel, action)
        visibleState.value = view.isVisible
    }

    /**
     * Lifecycle callbacks leave visibleState unchanged.
     */
    override fun onCreate(owner: LifecycleOwner) {
        delegate.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        delegate.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        delegate.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        delegate.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        delegate.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        delegate.onStop(owner)
    }
}
