package com.netease.yanxuan.module.orderform.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.netease.yanxuan.httptask.orderform.KefuVO

class OrderDetailCustomServiceView(context: Context, attrs: AttributeSet) :
    AbstractComposeView(context, attrs) {

    /**
     * This is Compose state, so assigning viewModel recomposes Content.
     */
    private val viewModelState = mutableStateOf<KefuVO?>(null)

    /**
     * The callbacks are plain properties. Changing them alone does not trigger recomposition.
     */
    var onClickCustom: (() -> Unit)? = null

    var onClickPhone: (() -> Unit)? = null

    var viewModel: KefuVO?
        get() = viewModelState.value
        set(model) {
            viewModelState.value = model
        }

    @Composable
    override fun Content() {
        serviceItem(
            onClickCustom,
            onClickPhone,
            viewModel
        )
    }
}
