/*
 * Shows an overlay panel listing the options of one exposed attribute filter, placed just below an
 * anchor view and added to the window's content view. show() loads the filter's options into the
 * inner adapter, snapshots the current selection and wires touch, click and key handlers, then
 * attaches and fades in the panel on first display. Cancel paths restore the snapshot, while
 * confirm and reset go through the filter's controller and event listener. hide() runs an
 * animation whose end listener clears the shared options list and detaches the view.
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
import com.netease.yanxuan.module.selection.SelectionViewModel

class ExposedAttrFilterOptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Lazy lookups only resolve after the layout is inflated, which is when onFinishInflate hooks
     * up the adapter.
     */
    private val topSpace: View by lazy { findViewById(R.id.top_space) }
    private val content: View by lazy { findViewById(R.id.content) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.rv_filters) }
    private val resetButton: View by lazy { findViewById(R.id.rv_reset) }
    private val confirmButton: View by lazy { findViewById(R.id.rv_confirm) }

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Backing list shared with OptionAdapter; show() replaces its contents and the hide listener
     * empties it.
     */
    private val options = mutableListOf<SelectionViewModel<ExposedAttrFilterOption>>()
    private val optionAdapter = OptionAdapter()
    private val showAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
        duration = 300L
    }
    private val hideAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 1f).apply {
        duration = 100L
    }
    /**
     * Added on each hide() and removed once it fires, so a later animation run does not detach the
     * view again.
     */
    private val hideListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            hideAnimator.removeListener(this)
            options.clear()
            optionAdapter.notifyDataSetChanged()
            (parent as? ViewGroup)?.removeView(this@ExposedAttrFilterOptionsView)
        }
    }
    /**
     * Bound to the constructing thread's looper; construction throws if that thread has none.
     */
    private val handler = Handler(Looper.myLooper()!!)

    init {
        // Lets requestFocus() in show() succeed in touch mode so the key listener receives the
        // back key.
        isFocusableInTouchMode = true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        recyclerView.adapter = optionAdapter
    }

    fun show(anchor: ExposedAttrFiltersView, viewModel: SelectionViewModel<ExposedAttrFilter>) {
        if (hideAnimator.isRunning) {
            // Removing the listener first matters because cancel() also calls onAnimationEnd,
            // which would otherwise clear the options and detach the panel being shown again.
            hideAnimator.removeListener(hideListener)
            hideAnimator.cancel()
        }

        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        // Window-space top of the anchor; with y = 200 and an anchor height of 48, topSpace
        // becomes 248 px tall, so the content starts right under the anchor.
        val y = location[1]

        val model = viewModel.data
        options.clear()
        options.addAll(model.all)
        optionAdapter.notifyDataSetChanged()

        // Snapshot of selected indices taken before any edits, used by every cancel path to undo
        // them.
        val initialState = model.selectedState()

        // Tapping above the panel restores the initial selection and closes it
        topSpace.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                applyState(model, initialState)
                hide()

                // Dismissal waits 100 ms, the hide animation's duration.
                handler.postDelayed({
                    dismissViewModel(viewModel)
                }, 100L)

                // One-shot observer: it unregisters itself and drops every pending callback on the
                // handler, including the delayed dismissal above.
                viewModel.addObserver(false, object : (Boolean) -> Unit {
                    override fun invoke(value: Boolean) {
                        viewModel.removeObserver(this)
                        handler.removeCallbacksAndMessages(null)
                    }
                })
            }
            // Not consuming the touch lets it continue to whatever handles it next.
            return@setOnTouchListener false
        }
        resetButton.setOnClickListener { resetFilter(model, viewModel) }
        confirmButton.setOnClickListener { confirmFilter(model, viewModel) }
        content.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                confirmFilter(model, viewModel)
            }
            // Consumes every touch in the content area, so none reach views behind the panel.
            return@setOnTouchListener true
        }
        setOnKeyListener { _, keyCode, event ->
            if (event.action == MotionEvent.ACTION_UP &&
                keyCode == KeyEvent.KEYCODE_BACK
            ) {
                // The back key restores the snapshot and dismisses; returning true below consumes
                // every key event.
                applyStateAndDismiss(model, initialState, viewModel)
            }
            return@setOnKeyListener true
        }

        topSpace.layoutParams.height = y + anchor.height
        // Only the first show attaches and fades in; a repeat call while attached just reloads
        // data and handlers.
        if (parent == null) {
            anchor.rootView.findViewById<ViewGroup>(android.R.id.content).addView(this)

            showAnimator.start()
        }

        requestFocus()
    }

    fun hide() {
        // A detached panel has nothing to animate, so hide() does nothing.
        if (parent != null) {
            hideAnimator.addListener(hideListener)
            hideAnimator.start()
        }
    }

    private fun dismissViewModel(viewModel: SelectionViewModel<ExposedAttrFilter>) {
        viewModel.dismiss()
    }

    private fun applyState(model: ExposedAttrFilter, initialState: List<Int>) {
        model.restoreState(initialState)
    }

    private fun applyStateAndDismiss(
        model: ExposedAttrFilter,
        initialState: List<Int>,
        viewModel: SelectionViewModel<ExposedAttrFilter>
    ) {
        applyState(model, initialState)
        dismissViewModel(viewModel)
    }

    private fun resetFilter(
        model: ExposedAttrFilter,
        viewModel: SelectionViewModel<ExposedAttrFilter>
    ) {
        model.reset()
        // Reset leaves the panel open and only notifies listeners.
        model.controller().eventListener().invoke(FilterEvent.Reset(viewModel))
    }

    private fun confirmFilter(
        model: ExposedAttrFilter,
        viewModel: SelectionViewModel<ExposedAttrFilter>
    ) {
        // Confirm is applied before listeners are notified and the view model is dismissed.
        model.controller().confirm()
        model.controller().eventListener().invoke(FilterEvent.Confirm(viewModel))
        dismissViewModel(viewModel)
    }

    inner class OptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return options.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return object : RecyclerView.ViewHolder(
                layoutInflater.inflate(
                    R.layout.view_selector_exposed_filter_option,
                    parent,
                    false
                )
            ) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as FilterOptionView).setViewModel(options[position])
        }
    }
}
