/*
 * Shows a horizontal strip of group names in a RecyclerView and keeps one of them highlighted as
 * the selection. renderView records the list size, installs an adapter over the list and, when
 * curId matches an entry, scrolls to it. A click on an unselected entry updates the shared
 * selected id, calls the callback, moves the highlight through lastSelectedItem and calls
 * scrollToPosition. For middle positions, scrollToPosition uses the centering smooth scroller.
 */
package com.netease.yanxuan.module.category.viewholder.virtualgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceUtil
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.category.CategoryGroupVO
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

class VirtualGroupListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val recyclerView = RecyclerView(context)
    /**
     * One instance is reused for every centered scroll, which is why scrollToPosition stops any
     * running scroll before giving it a new target.
     */
    private val scroller: CenterLinearSmoothScroller
    /**
     * Weak reference to the TextView that currently has the selected style, so a later click can
     * clear it. It stays unset until an item is bound as selected or clicked.
     */
    internal lateinit var lastSelectedItem: WeakReference<TextView>

    /**
     * Item count of the last rendered list. Reading it before renderView has run throws
     * IllegalStateException, so scrollToPosition needs renderView first.
     */
    private var size: Int by Delegates.notNull()

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        scroller = CenterLinearSmoothScroller(recyclerView.context)
    }

    internal fun scrollToPosition(position: Int) {
        // 当pos处于size的中间,滑动到左边第二个，形成居中的效果
        if (position > 0 && position < size - 2) {
            // For example, with size 10 and position 5 it smoothly scrolls item 5 to the center.
            // Position 0 and the last two items jump to themselves instantly.
            recyclerView.stopScroll()
            scroller.targetPosition = position
            recyclerView.layoutManager!!.startSmoothScroll(scroller)
        } else {
            recyclerView.layoutManager!!.scrollToPosition(position)
        }

    }

    /**
     * A selected item gets red text on the checked background; an unselected item gets gray text
     * on the unchecked background.
     */
    internal fun setItemSelected(textView: TextView, isSelected: Boolean) {
        textView.setTextColor(if (isSelected) ResourceUtil.getColor2(R.color.yx_new_red) else ResourceUtil.getColor2(R.color.gray_7f))
        textView.setBackgroundResource(if (isSelected) R.drawable.shape_virtual_group_item_check else R.drawable.shape_virtual_group_item_uncheck)
    }


    /**
     * Once the target view is laid out, uses the offset that puts the view's center on the
     * container's center instead of the default edge-aligned distance.
     */
    class CenterLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        /**
         * 根据targetView计算出当前居中的偏移量
         */
        private fun distanceToCenter(layoutManager: RecyclerView.LayoutManager, targetView: View, helper: OrientationHelper): Int {
            // Example: a decorated start of 100 and a width of 60 give childCenter 130. With a
            // padded start of 0 and totalSpace 400, containerCenter is 200, so the result is -70.
            val childCenter = helper.getDecoratedStart(targetView) + helper.getDecoratedMeasurement(targetView) / 2
            val containerCenter: Int
            // With clipToPadding, the center is measured inside the padded area; without it, half
            // of the end coordinate is used.
            if (layoutManager.clipToPadding) {
                containerCenter = helper.startAfterPadding + helper.totalSpace / 2
            } else {
                containerCenter = helper.end / 2
            }
            return childCenter - containerCenter
        }

        private fun getOrientationHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
            var helper: OrientationHelper? = null
            // Vertical scrolling is checked first, and a manager that scrolls in neither direction
            // yields null.
            if (layoutManager.canScrollVertically()) {
                helper = OrientationHelper.createVerticalHelper(layoutManager)
            } else if (layoutManager.canScrollHorizontally()) {
                helper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
            return helper
        }

        /**
         * RecyclerView calls this once the target child is laid out. It sets dx or dy to the
         * centering distance, with a 30 ms duration and the decelerate interpolator inherited from
         * LinearSmoothScroller.
         */
        override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
            val layoutManager = this.layoutManager
            val helper = getOrientationHelper(layoutManager!!)
            val distance = distanceToCenter(layoutManager, targetView, helper!!)

            // 只处理水平或者垂直方向的居中，不能同时存在
            if (layoutManager.canScrollVertically()) {
                action.update(0, distance, 30, mDecelerateInterpolator)
            } else {
                action.update(distance, 0, 30, mDecelerateInterpolator)
            }
        }
    }

    fun renderView(list: List<CategoryGroupVO>, curId: Long? = null, callback: (vo: CategoryGroupVO, view: View) -> Unit) {
        // size must be set before any scrollToPosition call, including the one at the end of this
        // method.
        size = list.size
        // Every bound item's click listener captures this mutable copy, so all items share one
        // current selection for the life of this adapter.
        var selectedId = curId
        // Each call replaces any earlier adapter; the new one creates plain holders from the item
        // layout.
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val tv = holder.itemView.findViewById<TextView>(R.id.tv_virtual_group_item)
                val vo = list[position]
                // The highlight at bind time comes from the currently selected id, starting at
                // curId and updated by later clicks.
                setItemSelected(tv, selectedId != null && vo.id == selectedId)
                // Recorded so that a later click can reset this view's style.
                if (selectedId != null && vo.id == selectedId) {
                    lastSelectedItem = WeakReference(tv)
                }
                tv.text = vo.name
                tv.textSize = 12f
                tv.setOnClickListener {
                    val content = vo.id
                    // Only the currently selected item ignores clicks.
                    if (selectedId == null || content != selectedId) {
                        selectedId = content
                        // The callback runs after selectedId changes but before the highlight
                        // moves and the strip scrolls.
                        callback(vo, tv)

                        // 切换组合商品
                        // 去除原先选择的组合
                        val temp: TextView? = if (this@VirtualGroupListView::lastSelectedItem.isInitialized) lastSelectedItem.get() else null
                        temp?.let { setItemSelected(temp, false) }
                        lastSelectedItem = WeakReference(tv)
                        setItemSelected(tv, true)
                        scrollToPosition(position)
                    }
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_category_l2_new_virtual_group_view_item, parent, false)
                return object : RecyclerView.ViewHolder(v) {}
            }

            override fun getItemCount(): Int {
                return list.size
            }
        }
        curId?.let {
            // When curId matches no entry, nothing is scrolled and no item is shown as selected.
            val pos = list.indexOfFirst { it.id == curId }
            if (pos != -1) {
                scrollToPosition(pos)
            }
        }

    }
}
