/*
 * Inflates one sort option cell and shows its name. The text turns red while the view model
 * reports checked. A tap selects the option and sends a SelectorChanged event through the parent's
 * eventNotifier.
 */
package com.netease.yanxuan.module.selector.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.netease.yanxuan.R
import com.netease.talnolor.module.selector.view.FilterUiState
import com.netease.talnolor.module.selector.view.FilterView
import com.netease.talnolor.module.selector.view.SortViewModel2

class UniSortViewHolder(parent: ViewGroup, viewModel: SortViewModel2, val singleStatus: Boolean) : FilterView<SortViewModel2>(
    parent.context,
    LayoutInflater.from(parent.context)
        .inflate(R.layout.view_selector_item_single_status, parent, false), viewModel
) {
    init {
        // Zero width with weight 1 splits the row evenly among sibling cells that have the same
        // weight.
        view.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        view.setOnClickListener { onItemClick(viewModel, it) }
        view.tag = this
        val triggerView = view.findViewById<View>(R.id.selector_item) as TextView
        // The text ignores taps, so they reach the root view's click listener.
        triggerView.isClickable = false
        triggerView.text = name

        // Receives each checked state from the view model. When singleStatus is set, the text size
        // is also forced to 12sp.
        val observer: ((Boolean) -> Unit) = { isChecked ->
            triggerView.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isChecked) R.color.yx_red else R.color.yx_text_common
                )
            )

            if (singleStatus) {
                triggerView.textSize = 12f
            }
        }

        // The observer is registered only while the view is attached to a window, so the view
        // model keeps no reference to a detached cell.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                viewModel.addListener(observer)
            }

            override fun onViewDetachedFromWindow(v: View) {
                viewModel.removeListener(observer)
            }

        })
    }


    private fun onItemClick(filterItem: SortViewModel2, view: View) {
        filterItem.select()
        // Selection happens first, so listeners handling this event see the new state.
        filterItem.parent.eventNotifier(FilterUiState.SelectorChanged(filterItem))
    }
}
