/*
 * Shows one exposed attribute option as a checkable text view bound to a FilterOption. It mirrors
 * the option's selected flag through an observer, which is registered only while the view is
 * attached and only on the currently bound option. A tap toggles the option, reports OptionChanged
 * and then calls confirm on the filter's parent.
 */
package com.netease.yanxuan.module.selector.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.netease.yanxuan.R
import com.netease.talnolor.module.selector.view.FilterOption
import com.netease.talnolor.module.selector.view.FilterUiState

class ExposedAttrFilterOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatCheckedTextView(context, attrs, defStyleAttr) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel?.option?.registerSelectedObserver(observer = observer)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel?.option?.removeObserver(observer)
    }

    /**
     * A checked option gets a fixed background tint, and an unchecked one has its tint cleared.
     */
    private val observer: (Boolean) -> Unit = {
        isChecked = it
        backgroundTintList =
            if (it) ColorStateList.valueOf(Color.parseColor("#FFFBE8E8")) else null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnClickListener {
            viewModel?.let {
                it.option.toggle()
                it.filter.parent.getEventNotifier().invoke(FilterUiState.OptionChanged(it))
                it.filter.parent.confirm()
            }
        }
    }

    private var viewModel: FilterOption? = null
    fun setViewModel(index: Int, viewModel: FilterOption) {
        // Unhooks from the previously bound option first. When the view is detached, registration
        // is left to onAttachedToWindow, which reads the new model stored at the end of this
        // method.
        this.viewModel?.option?.removeObserver(observer)
        if (isAttachedToWindow) {
            viewModel.option.registerSelectedObserver(observer = observer)
        }
        // The first option is drawn bold at 12dp, and all others are regular at 11dp.
        paint.isFakeBoldText = (index == 0)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (index == 0) 12f else 11f)
        val item = viewModel.option.item
        text = item.name
        // Icon codes 1 to 4 pick a left drawable. Any other code yields 0, which sets no drawable.
        val res = when (item.icon) {
            1 -> R.mipmap.filter_hot_ic
            2 -> R.mipmap.filter_redenvelope_ic
            3 -> R.mipmap.filter_coupon_ic
            4 -> R.mipmap.filter_bolt_ic
            else -> 0
        }
        setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
        this.viewModel = viewModel
    }
}
