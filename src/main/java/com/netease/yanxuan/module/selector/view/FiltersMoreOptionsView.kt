/*
 * Full-screen panel listing every option of a single-choice filter, added over a parent view and
 * slid in from the right. showIn copies the filter's options into a list that the inner Adapter
 * reads by position, then attaches the view and waits for its first layout to learn its width
 * before animating. Tapping an option selects it and closes the panel, as the navigation bar's
 * back button does, through animateOutAndRemove. That method slides the view out and leaves
 * detaching to HideAnimatorListener.
 */
package com.netease.yanxuan.module.selector.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.netease.yanxuan.R
import com.netease.libs.uibase.NavigationBar
import selectable.SelectableItem
import com.netease.talnolor.module.selector.view.SingleSelectionFilter
import com.netease.talnolor.module.selector.view.SelectorItem

/**
 * 单选项全部弹框
 */
class FiltersMoreOptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val inflater = LayoutInflater.from(context)
    private val options = mutableListOf<SelectableItem<SelectorItem>>()
    private val adapter = Adapter()

    /**
     * The navigation bar and list are looked up here, so the view must be inflated from a layout
     * that contains navigation_bar and rv_filters; a view built in code never reaches this hook.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<NavigationBar>(R.id.navigation_bar).apply {
            setLeftBackImage(R.drawable.selector_back_btn_navigationbar_red)
            setTitleTextColorRes(R.color.white_navigation_bar_title_color)
            setTitle(R.string.selectors_more_category_filter_title)
            setBackButtonClick { animateOutAndRemove() }
        }
        findViewById<RecyclerView>(R.id.rv_filters).adapter = adapter
    }

    fun showIn(parent: ViewGroup, viewModel: SingleSelectionFilter) {
        // Clearing first lets the same panel be shown again for another filter without keeping the
        // previous options.
        options.clear()
        options.addAll(viewModel.getAll())
        adapter.notifyDataSetChanged()

        parent.addView(this)
        // 布局完成后从右侧滑入
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // The listener removes itself on the first layout, so the slide-in runs once and
                // not on every later relayout.
                removeOnLayoutChangeListener(this)
                val width = measuredWidth
                // The panel starts shifted right by its own width and animates to 0, so it enters
                // from off-screen; for example, a 1080 px wide panel moves from 1080 to 0.
                val animator = ObjectAnimator.ofFloat(this@FiltersMoreOptionsView, TRANSLATION_X, width.toFloat(), 0f)
                animator.start()
            }
        })
    }

    private fun animateOutAndRemove() {
        // An already detached panel has nothing to slide out or remove.
        if (parent == null) {
            return
        }

        val width = measuredWidth
        val animator = ObjectAnimator.ofFloat(this, TRANSLATION_X, 0F, width.toFloat())
        // The view is removed only when the slide-out ends, so it stays visible for the whole
        // animation.
        animator.addListener(HideAnimatorListener(animator, this))
        animator.start()
    }

    inner class Adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = inflater.inflate(R.layout.view_selector_filter_more_option, parent, false)
            return object : RecyclerView.ViewHolder(itemView) {
                init {
                    itemView.setOnClickListener {
                        // The position is read at click time, not captured at bind time, so the
                        // click follows whatever the holder is currently bound to.
                        val item = options[bindingAdapterPosition]
                        item.select()
                        animateOutAndRemove()
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return options.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The item layout's root must be a FilterOptionView; any other root fails this cast.
            val view = holder.itemView as FilterOptionView
            view.setViewModel(options[position])
        }

    }
}
