/*
 * Shows a filter's options as a dropdown panel that is laid over the window's content view just
 * below an anchor filter bar. showFor binds the panel to one selection model and records the
 * currently selected indices. It then wires the outside-tap, reset, confirm and back-key handlers,
 * sizes the top spacer and adds the panel with a fade-in. Dismissal goes through
 * startDismissDelay, whose end listener clears the list and detaches the panel. The filter is
 * lateinit, so showFor must run before any option is bound or clicked.
 */
package com.netease.yanxuan.module.selector.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.netease.yanxuan.R
import selectable.SelectableItem
import com.netease.talnolor.module.selector.view.FilterOption
import com.netease.talnolor.module.selector.view.FilterUiState
import com.netease.talnolor.module.selector.view.MultiSelectionFilter
import com.netease.talnolor.module.selector.view.FilterSelection
import com.netease.talnolor.module.selector.view.SelectorItem

/**
 * 选择器的下拉筛选面板View
 *
 */
class ExposedAttrFilterPanelView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Assigned only in showFor and read by every handler and by the adapter's click listener.
     */
    lateinit var filter: MultiSelectionFilter
    private val topSpace by lazy { findViewById<View>(R.id.top_space) }
    private val content by lazy { findViewById<View>(R.id.content) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.rv_filters) }
    private val resetButton by lazy { findViewById<View>(R.id.rv_reset) }
    private val confirmButton by lazy { findViewById<View>(R.id.rv_confirm) }
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Backing list for the adapter: it is filled from filter.all on show and emptied once the hide
     * animation ends.
     */
    private val items: MutableList<SelectableItem<SelectorItem>> = ArrayList()
    private val adapter: Adapter = Adapter()
    private val showAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
        duration = 300L
    }
    private val hideAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 1f).apply {
        duration = 100L
    }
    /**
     * Removes itself from hideAnimator first, so a later show that restarts the animator does not
     * run this teardown twice.
     */
    private val animatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            hideAnimator.removeListener(this)
            items.clear()
            adapter.notifyDataSetChanged()
            (parent as? ViewGroup)?.removeView(this@ExposedAttrFilterPanelView)
        }
    }
    /**
     * Bound to the constructing thread's looper; constructing the panel on a thread without a
     * looper throws here.
     */
    private val handler = Handler(Looper.myLooper()!!)

    /**
     * Does nothing while detached. Otherwise the panel is removed from its parent when
     * hideAnimator ends.
     */
    fun startDismissDelay() {
        if (parent != null) {
            hideAnimator.addListener(animatorListener)
            hideAnimator.start()
        }
    }

    init {
        // Lets the panel take focus in touch mode, so the requestFocus in showFor can route the
        // back key to the key listener.
        isFocusableInTouchMode = true
    }

    fun showFor(anchor: ExposedAttrFiltersView, model: SelectableItem<FilterSelection>) {
        // cancel() also fires onAnimationEnd, so the listener is detached first; otherwise the
        // teardown would clear the new items and remove the panel while it is being re-shown.
        if (hideAnimator.isRunning) {
            hideAnimator.removeListener(animatorListener)
            hideAnimator.cancel()
        }
        val anchorPos = IntArray(2)
        anchor.getLocationInWindow(anchorPos)
        val top = anchorPos[1]
        val filter = model.item.filter
        this.filter = filter
        items.clear()
        items.addAll(filter.all)
        adapter.notifyDataSetChanged()
        // Reports every option as cleared, with its own index, each time the panel opens.
        filter.all.forEach { item ->
            filter.parent.getEventNotifier().invoke(FilterUiState.OptionCleared(FilterOption(filter, item, item.index)))
        }
        // Snapshot used to roll back the selection when the user taps outside or presses back.
        val initialSelection = filter.selectedIndices

        // Returns false, so the outside tap is not consumed and still reaches the views beneath.
        topSpace.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // 恢复状态
                filter.restoreSelection(initialSelection)
                startDismissDelay()
                // Deselects after the same 100 ms as hideAnimator's duration.
                handler.postDelayed({
                    model.deselect()
                }, 100L)
                // One-shot observer: on its first notification it unregisters itself and drops
                // every pending handler callback, including the delayed deselect.
                model.registerSelectedObserver(false, object : (Boolean) -> Unit {
                    override fun invoke(p1: Boolean) {
                        model.removeObserver(this)
                        handler.removeCallbacksAndMessages(null)
                    }
                })
            }
            false
        }

        resetButton.setOnClickListener {
            filter.reset()
            filter.parent.getEventNotifier()
                .invoke(FilterUiState.FilterApplied(model.item))
        }

        confirmButton.setOnClickListener {
            filter.parent.confirm()
            filter.parent.getEventNotifier().invoke(FilterUiState.SelectionCleared(model.item))
            model.deselect()
        }

        // Consumes every touch on the content area. A press confirms the selection the same way
        // the confirm button does.
        content.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                filter.parent.confirm()
                filter.parent.getEventNotifier().invoke(FilterUiState.SelectionCleared(model.item))
                model.deselect()
            }
            return@setOnTouchListener true
        }

        // Consumes every key event. Only a back key release restores the snapshot and deselects.
        setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                filter.restoreSelection(initialSelection)
                model.deselect()
            }
            return@setOnKeyListener true
        }
        // Example: an anchor at window y=200 that is 48 px tall gives a 248 px spacer, so the list
        // starts at the anchor's bottom edge.
        topSpace.layoutParams.height = top + anchor.height

        // The panel is added once. Calling showFor again while it is attached only rebinds its
        // contents.
        if (parent == null) {
            anchor.rootView.findViewById<ViewGroup>(android.R.id.content).addView(this)
            showAnimator.start()
        }
        requestFocus()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        recyclerView.adapter = adapter
    }

    /**
     * 选项列表适配器
     *
     */
    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = inflater.inflate(R.layout.view_selector_exposed_filter_panel_option, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Assumes the option layout's root view is a FilterOptionView; any other root throws
            // ClassCastException.
            val view = (holder.itemView as FilterOptionView)
            val item = items[position]
            view.setViewModel(item)
            view.setOnClickListener {
                // Selects the option, then reports the change with the option's index.
                item.select()
                filter.parent.getEventNotifier().invoke(FilterUiState.OptionChanged(FilterOption(filter, item, item.index)))
            }
        }

    }

}
