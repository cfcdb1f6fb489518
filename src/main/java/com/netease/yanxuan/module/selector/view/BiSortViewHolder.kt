/*
 * Builds one equally weighted cell of a filter bar for a BiSortViewModel. It forwards taps to the
 * model and to the parent's event notifier, and repaints its label whenever the model's state
 * changes. Repainting runs through an observer that is registered only while the view is attached
 * to a window, via AttachStateListener.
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

class BiSortViewHolder(parent: ViewGroup, viewModel: BiSortViewModel, val largeText: Boolean) : FilterView<BiSortViewModel>(
    parent.context,
    LayoutInflater.from(parent.context).inflate(R.layout.view_selector_item_double_status, parent, false),
    viewModel
) {

    /**
     * Ties the observer to the view's attachment, so the model pushes state only to attached
     * views. Because addObserver calls the observer at once, each attach repaints the current
     * state.
     */
    class AttachStateListener(
        private val model: BiSortViewModel,
        private val observer: (BiSortViewModel.State) -> Unit
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            model.addObserver(observer)
        }

        override fun onViewDetachedFromWindow(v: View) {
            model.removeObserver(observer)
        }

    }

    init {
        // Width 0 with weight 1 makes the sibling cells in a horizontal LinearLayout share the
        // width equally.
        view.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
        view.setOnClickListener {
            viewModel.select()
            viewModel.parent.eventNotifier.invoke(FilterUiState.SelectorChanged(viewModel))
        }
        view.tag = this
        val textTemp = view.findViewById<TextView>(R.id.selector_item)
        // Keeps the inner text view from consuming taps, so the listener on the whole cell
        // receives them.
        textTemp.isClickable = false
        textTemp.text = name
        val observer: (BiSortViewModel.State) -> Unit = { state ->
            val (color, iconId) = when (state) {
                BiSortViewModel.State.ASC -> R.color.yx_red to R.mipmap.all_sort_asc_ic
                BiSortViewModel.State.DESC -> R.color.yx_red to R.mipmap.all_sort_desc_ic
                BiSortViewModel.State.NONE -> R.color.yx_text_common to R.mipmap.all_sort_normal_ic
            }
            textTemp.setTextColor(ContextCompat.getColor(context, color))
            textTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconId, 0)
            if (largeText) {
                textTemp.textSize = 12f
            }
        }
        view.addOnAttachStateChangeListener(AttachStateListener(viewModel, observer))
    }
}
