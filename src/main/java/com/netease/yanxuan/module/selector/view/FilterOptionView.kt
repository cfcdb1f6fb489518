/*
 * A checkable text row for one selector option. A tap toggles the bound SelectableItem. The item's
 * selected state is reflected back through checkedObserver as the checked flag and a left check
 * icon. The observer is registered only while the view is attached to a window.
 */
package com.netease.yanxuan.module.selector.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckedTextView
import androidx.core.content.ContextCompat
import com.netease.yanxuan.R
import selectable.SelectableItem
import com.netease.talnolor.module.selector.view.SelectorItem

class FilterOptionView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : CheckedTextView(context, attributeSet, defStyleAttr) {

    private var viewModel: SelectableItem<SelectorItem>? = null

    private fun onOptionClicked(view: View) {
        viewModel?.toggle()
    }

    /**
     * The check icon is drawn only when the option is checked; otherwise the left drawable is
     * cleared.
     */
    private val checkedObserver: (Boolean) -> Unit = { checked ->
        isChecked = checked
        setCompoundDrawablesWithIntrinsicBounds(if (checked) ContextCompat.getDrawable(context, R.mipmap.home_new_ic_check) else null, null, null, null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel?.registerSelectedObserver(observer = checkedObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel?.removeObserver(checkedObserver)
    }

    /**
     * The click listener is set here, so it exists only when the view is inflated from XML.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnClickListener { view -> onOptionClicked(view) }
    }

    /**
     * Unbinds the previous item before binding the new one. The new item's observer is registered
     * now only if the view is attached; otherwise onAttachedToWindow registers it.
     */
    fun setViewModel(viewModel: SelectableItem<SelectorItem>) {
        this.viewModel?.removeObserver(checkedObserver)
        if (isAttachedToWindow) {
            viewModel.registerSelectedObserver(observer = checkedObserver)
        }
        text = viewModel.item.name
        this.viewModel = viewModel
    }
}
