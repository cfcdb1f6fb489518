/*
 * Builds the filter entry cell of a selector bar. Clicking the cell opens a FiltersView popup over
 * the root view and marks the cell selected. The label's colour and icon follow whether the shared
 * FiltersViewModel has any selections. Those are re-checked on every params change while attached,
 * and whenever the popup reports a filter action.
 */
package com.netease.yanxuan.module.selector.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO
import com.netease.yanxuan.module.category.presenter.NewHomeL2ItemPresenter
import com.netease.talnolor.module.selector.view.FilterUiState
import app.track.TrackEvents
import com.netease.talnolor.module.selector.view.FilterView
import com.netease.talnolor.module.selector.view.FiltersViewModel
import com.netease.talnolor.module.selector.view.PlainSelectorViewModel

/**
 * When compact is true, every restyle forces a 12sp label. Otherwise the size comes from the
 * layout.
 */
class FilterEntryViewHolder(parent: ViewGroup, viewModel: PlainSelectorViewModel, private val compact: Boolean)
    : FilterView<PlainSelectorViewModel>(parent.context,
        LayoutInflater.from(parent.context).inflate(R.layout.view_selector_item_filter_status, parent, false), viewModel) {

    private val label: TextView = view.findViewById(R.id.selector_item)

    private val filtersViewModel: FiltersViewModel = viewModel.parent.filtersViewModel

    /**
     * The emitted params list is ignored; the style is recomputed from hasSelections.
     */
    private val observer: (List<CommonFilterParamVO>) -> Unit = { setSelectedStyle(filtersViewModel.hasSelections()) }

    init {
        // Zero width with weight 1 makes the cell share its row's width with its weighted
        // siblings.
        view.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
        view.setOnClickListener { clickedView -> onEntryClick(viewModel, clickedView) }
        // The holder is stored as the view's tag so it can be recovered from the view.
        view.tag = this
        // Observing only while attached keeps the FiltersViewModel from calling into a view that
        // is off screen.
        view.addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                filtersViewModel.addParamsObserver(observer = observer)
            }

            override fun onViewDetachedFromWindow(v: View) {
                filtersViewModel.removeParamsObserver(observer)
            }
        })
        // A non-clickable label lets taps fall through to the cell's click listener.
        label.isClickable = false
        label.text = name
    }

    /**
     * The cell is styled as selected right away, even with no selections. The popup callback or
     * the next params change then sets it back from hasSelections.
     */
    private fun onEntryClick(viewModel: PlainSelectorViewModel, clickedView: View) {
        FiltersView(view.context, filtersViewModel).apply {
            setFilterActionCallback { onFilterChanged() }
            show(view.rootView)
        }
        viewModel.select()
        viewModel.parent.eventNotifier.invoke(FilterUiState.SelectorChanged(viewModel))
        setSelectedStyle(true)
        TrackEvents.clickFilter()
        NewHomeL2ItemPresenter.clickCatelistScreen(4)
    }

    private fun onFilterChanged() {
        setSelectedStyle(filtersViewModel.hasSelections())
    }

    /**
     * Selected shows the red text colour with the pressed icon on the right. Otherwise the common
     * text colour and the plain icon are used.
     */
    private fun setSelectedStyle(selected: Boolean) {
        val colorId: Int
        val iconId: Int
        if (selected) {
            colorId = R.color.yx_red
            iconId = R.mipmap.all_screen_ic_pressed
        } else {
            colorId = R.color.yx_text_common
            iconId = R.mipmap.all_screen_ic
        }
        label.setTextColor(ContextCompat.getColor(context, colorId))
        label.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconId, 0)
        if (compact) {
            label.textSize = 12f
        }
    }
}
