/*
 * Hosts the Compose suggested-terms panel for the empty search state inside an ordinary View. bind
 * stores the list in Compose state, which triggers recomposition. It also keeps the EventNotifier
 * that Content later calls with each tapped word.
 */
package com.netease.yanxuan.module.search.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.netease.talnolor.compose.YxTheme
import com.netease.talnolor.httptask.search.SuggestTermVO
import events.EventNotifier

/**
 * 搜索空态推荐
 */
class BlankSuggestTermView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AbstractComposeView(context, attrs) {

    /**
     * Held in mutableStateOf so a bind call redraws the panel; while null, only the theme wrapper
     * is composed.
     */
    private val viewModelState = mutableStateOf<List<SuggestTermVO>?>(value = null)
    private var viewModel by viewModelState

    private var listener: EventNotifier? = null
    fun bind(vo: List<SuggestTermVO>?,listener: EventNotifier) {
        viewModel = vo
        this.listener=listener
    }

    @Composable
    override fun Content() {
        YxTheme {
            viewModel?.also {
                it.SuggestTermItem {
                    // Here this is the view and it is the tapped word string; taps before bind are
                    // dropped because listener is null.
                    listener?.onEventNotify("onClick", this, 0, 6, it)
                }
            }
        }
    }
}
