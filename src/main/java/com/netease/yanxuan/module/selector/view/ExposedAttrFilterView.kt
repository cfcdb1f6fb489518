/*
 * A single filter chip that shows the filter title when nothing is picked, or the picked option
 * names joined by ", ". While its selection model is selected, it switches to an expanded look
 * with a red arrow rotated upward. Both observers store state and call refreshLabel, which reads
 * the data pair and label.isSelected. Observers are bound on attach, or in setViewModel when the
 * view is already attached. A click selects the model and emits SelectionChanged.
 */
package com.netease.yanxuan.module.selector.view

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.netease.yanxuan.R
import selectable.SelectableItem
import com.netease.talnolor.module.selector.view.FilterUiState
import com.netease.talnolor.module.selector.view.FilterSelection
import com.netease.talnolor.module.selector.view.MultiSelectionFilter
import com.netease.talnolor.module.selector.view.SelectorItem

/**
 * 选择器单个属性筛选View
 *
 */
class ExposedAttrFilterView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val label by lazy { findViewById<CheckedTextView>(R.id.tv_filter_group) }
    private val arrow by lazy { findViewById<ImageView>(R.id.iv_arrow) }
    private val rotateUpAnimator by lazy { ObjectAnimator.ofFloat(arrow, "rotation", 0f, 180f).apply { duration = 200L } }
    private val labelRootContainer by lazy { findViewById<View>(R.id.ff_filter_group_root_container) }
    private val labelContainer by lazy { findViewById<View>(R.id.ff_filter_group_container) }

    /**
     * Written only by selectedFiltersObserver. refreshLabel destructures it, so it throws if
     * selectionObserver fires before the filter observer has run.
     */
    private lateinit var data: Pair<MultiSelectionFilter, List<SelectableItem<SelectorItem>>>
    private var viewModel: SelectableItem<FilterSelection>? = null

    private val selectedFiltersObserver: (List<SelectableItem<SelectorItem>>) -> Unit = {
        data = viewModel!!.item.filter to it
        refreshLabel()
    }

    /**
     * Stores the expanded state on the label itself, and refreshLabel reads it back from there.
     */
    private val selectionObserver: (Boolean) -> Unit = { selected: Boolean ->
        label.isSelected = selected
        refreshLabel()
    }

    private fun refreshLabel() {
        val (filter, selectedList) = data
        val isSelected = label.isSelected
        if (isSelected) {
            // While expanded, the label is unchecked no matter what is selected, and its text is
            // left unchanged.
            label.isChecked = false
            labelContainer.background = null
            labelRootContainer.setBackgroundResource(R.drawable.shape_bg_gray_top_corner_12dp)
            arrow.setColorFilter(ContextCompat.getColor(context, R.color.yx_red), PorterDuff.Mode.SRC_IN)
            // animatedFraction 0 means the arrow has not rotated yet, so the animation starts only
            // from the resting position.
            if (rotateUpAnimator.animatedFraction == 0f) {
                rotateUpAnimator.start()
            }
        } else {
            // Example: with Red and Blue picked, the label reads "Red, Blue", is checked, gets a
            // tinted background and a red arrow.
            label.text = if (selectedList.isEmpty()) filter.title else selectedList.joinToString(", ") { it.item.name }
            label.isChecked = selectedList.isNotEmpty()
            labelContainer.setBackgroundResource(R.drawable.shape_bg_gray_corner_12dp)
            labelContainer.backgroundTintList = if (selectedList.isNotEmpty()) ColorStateList.valueOf(Color.parseColor("#FFFBE8E8")) else null
            labelRootContainer.background = null
            if (selectedList.isNotEmpty()) {
                arrow.setColorFilter(ContextCompat.getColor(context, R.color.yx_red), PorterDuff.Mode.SRC_IN)
            } else {
                arrow.setColorFilter(null)
            }
            // Rotates the arrow back down only if it was turned up.
            if (rotateUpAnimator.animatedFraction != 0f) {
                rotateUpAnimator.reverse()
            }
        }
    }

    private fun onViewClick(view: View) {
        viewModel?.let {
            it.select()
            it.item.filter.parent.getEventNotifier().invoke(FilterUiState.SelectionChanged(viewModel = it.item))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel?.let {
            bindViewModel(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel?.let {
            unbindViewModel(it)
        }
    }

    /**
     * The filter observer is registered before the selection observer, so data can be set before
     * the first refresh reads it.
     */
    private fun bindViewModel(viewModel: SelectableItem<FilterSelection>) {
        viewModel.item.filter.registerSelectedObserver(true, selectedFiltersObserver)
        viewModel.registerSelectedObserver(observer = selectionObserver)
    }

    private fun unbindViewModel(viewModel: SelectableItem<FilterSelection>) {
        viewModel.item.filter.observeOptions(selectedFiltersObserver)
        viewModel.removeObserver(selectionObserver)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnClickListener {
            onViewClick(it)
        }
    }

    /**
     * Unbinds any previous model first. If the view is not attached yet, onAttachedToWindow does
     * the binding later.
     */
    fun setViewModel(viewModel: SelectableItem<FilterSelection>) {
        this.viewModel?.let {
            unbindViewModel(it)
        }
        if (isAttachedToWindow) {
            bindViewModel(viewModel)
        }
        this.viewModel = viewModel
    }

}
