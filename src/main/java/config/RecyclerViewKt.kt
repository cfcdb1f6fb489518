/*
 * Provides Kotlin extensions for RecyclerView: a linear layout manager that can hover, and a setup
 * step that configures a new BindingAdapter before attaching it.
 */
package config

import androidx.recyclerview.widget.RecyclerView
import com.netease.yanxuan.BindingAdapter
import com.netease.yanxuan.layoutmanager.HoverLinearLayoutManager

/**
 * 拿到绑定好的BindingAdapter
 */
val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: throw NullPointerException("RecyclerView has no BindingAdapter")

/**
 * 设置线性布局
 */
fun RecyclerView.linear(
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    hoverEnable: Boolean = true,
    stackFromEnd: Boolean = false
): RecyclerView {
    // Each call replaces any existing layout manager. The RecyclerView is returned so calls can
    // chain, as in linear().setup { }.
    layoutManager = HoverLinearLayoutManager(context, orientation, reverseLayout)
            .apply {
                withHoverEnable(hoverEnable)
                this.stackFromEnd = stackFromEnd
            }
    return this
}


/**
 * 设置 BindingAdapter
 */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    // The block runs before setAdapter, so the view only receives an adapter that is already
    // configured.
    block(adapter, this)
    setAdapter(adapter)
    return adapter
}
