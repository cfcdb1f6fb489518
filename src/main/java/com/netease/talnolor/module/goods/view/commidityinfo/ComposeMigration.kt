/*
 * Hosts a classic Android view inside Compose: a view factory (or a layout inflated by ID) builds
 * the view, a wrapper factory wraps it, and the wrapper stays registered with a DataObservable
 * while it is in composition. Visibility is tracked in one boolean state. A derived state turns
 * that boolean into either an AndroidView lambda or null, and wrappedView draws the lambda in a
 * Box or draws nothing.
 */
package com.netease.talnolor.module.goods.view.commidityinfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.netease.yanxuan.module.goods.view.commidityinfo.BaseGooDetailModuleViewWrapper
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.isVisible
import com.netease.yanxuan.module.goods.view.commidityinfo.DataObservable
import com.netease.yanxuan.module.goods.view.commidityinfo.DataRequestListener

/**
 * 根据布局ID加载View，再交给wrappedView包装展示
 */
@Composable
fun <T : View> wrappedViewFromLayout(
    dataObserverRegistry: DataObservable,
    @LayoutRes layoutId: Int,
    wrapperFactory: (view: T) -> BaseGooDetailModuleViewWrapper<T>,
    modifier: Modifier = Modifier,
) {
    // The inflater lambda is remembered per layoutId. Inflating against a throwaway FrameLayout
    // without attaching lets the root's layout params resolve, and the layout's root must really
    // be a T.
    wrappedView(dataObserverRegistry, remember(layoutId) {
        { context: Context ->
            @Suppress("UNCHECKED_CAST")
            LayoutInflater.from(context).inflate(layoutId, FrameLayout(context), false) as T
        }
    }, wrapperFactory = wrapperFactory, modifier = modifier)
}


@Composable
fun <T : View> wrappedView(
    dataObserverRegistry: DataObservable,
    viewFactory: (context: Context) -> T,
    wrapperFactory: (view: T) -> BaseGooDetailModuleViewWrapper<T>,
    modifier: Modifier = Modifier,
) {
    // When the state is null, not even the Box is composed, so the modifier's size and padding
    // vanish too.
    val contentState = rememberWrappedViewContentState(dataObserverRegistry, viewFactory, wrapperFactory)
    contentState.value?.let {
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            it()
        }
    }
}

/**
 * View可见时返回展示内容，否则为null
 */
@Composable
fun <T : View> rememberWrappedViewContentState(
    dataObserverRegistry: DataObservable,
    viewFactory: (context: Context) -> T,
    wrapperFactory: (view: T) -> BaseGooDetailModuleViewWrapper<T>,
): State<(@Composable () -> Unit)?> {
    val inspectionMode = LocalInspectionMode.current
    val contentVisible = remember {
        // Outside preview the state starts false, so nothing shows until a DataRequestListener
        // wrapper reports a result.
        mutableStateOf(inspectionMode) //预览状态直接强制展示
    }
    val context = LocalContext.current
    // There are no keys, so the view and wrapper are built once per entry into composition.
    val wrapper = remember {
        val viewTmp = wrapperFactory(viewFactory(context)).also { wrapper ->
            if (wrapper is DataRequestListener) {
                wrapper.onResult {
                    // The state copies the wrapped view's own isVisible after each data result.
                    contentVisible.setContentVisible(wrapper.view.isVisible)
                }
            }
        }
        VisibilityTrackingWrapper(viewTmp, contentVisible, viewTmp.view)
    }
    // A new registry disposes the old registration before registering again.
    DisposableEffect(dataObserverRegistry) {
        dataObserverRegistry.register(wrapper)
        DisposeRegistration(dataObserverRegistry, wrapper)
    }
    return remember {
        // Readers recompose only when the boolean flips. AndroidView always reuses the same view
        // instance.
        derivedStateOf {
            if (contentVisible.isContentVisible()) {
                { AndroidView(factory = { wrapper.view }, update = {}) }
            } else null
        }
    }
}

private fun MutableState<Boolean>.setContentVisible(isVisible: Boolean) {
    value = isVisible
}

private fun MutableState<Boolean>.isContentVisible(): Boolean {
    return value
}
