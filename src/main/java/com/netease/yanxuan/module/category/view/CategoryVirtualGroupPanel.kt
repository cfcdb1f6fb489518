/*
 * Lays out category groups in rows of three equal-width items beside the vertical banner, and
 * highlights the group whose id matches curGroupId. setGroups rebuilds all rows on every call.
 * Each VirtualGroupItem gets itemWidth twice: once from the row's layout params and again inside
 * its own bind. The panel keeps no selection state. A click only calls back for a group other than
 * the current one, and the highlight moves only when the caller passes the new id to setGroups
 * again.
 */
package com.netease.yanxuan.module.category.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ResourceUtil
import util.ScreenUtils2
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.category.CategoryGroupVO

class CategoryVirtualGroupPanel(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {
    private var container: LinearLayout
    private val columns = 3
    private val itemSpacing = ResourceUtil.getDimensionPixelSize(R.dimen.size_16dp)
    /**
     * Both gaps feed itemWidth below. For example, a 1080 px screen, a 300 px banner, 30 px
     * padding and 16dp spacing of 48 px give (1080 - 300 - 60 - 96) / 3 = 208 px per item.
     */
    private val horizontalPadding = ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp)
    // Width left for each item after the banner, side padding and gaps between columns
    private val itemWidth = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.category_l1_vertical_banner_width) - horizontalPadding * 2 - itemSpacing * (columns - 1)) / columns

    init {
        inflate(context, R.layout.view_category_virtual_group_panel, this)
        container = findViewById(R.id.virtual_group_container)
    }

    fun setGroups(list: List<CategoryGroupVO>, curGroupId: Long?, callback: (CategoryGroupVO) -> Unit) {
        container.removeAllViews()
        lateinit var row: LinearLayout
        list.forEachIndexed { index, categoryGroupVO ->
            if (index % columns == 0) {
                val rowLayout = LinearLayout(context)
                rowLayout.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                rowLayout.setPadding(horizontalPadding, ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp), horizontalPadding, ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp))
                row = rowLayout
            }
            val item = VirtualGroupItem(context)
            val groupName = categoryGroupVO.name
            // A group with a null name is still added and clickable, but it is never bound. It
            // keeps the layout's own text and styling and is not resized inside.
            if (groupName != null) {
                val groupId = categoryGroupVO.id
                // A null curGroupId means no group is highlighted. Otherwise only the item with an
                // equal id is highlighted.
                val isSelected = (curGroupId != null && groupId == curGroupId)
                item.bind(groupName, isSelected, itemWidth)
            }
            val params = LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Every item except the last in a row gets a right margin of itemSpacing, matching the
            // two gaps subtracted in itemWidth. With three columns, that is indices 0 and 1, then
            // 3 and 4.
            if ((index + 1) % columns != 0) {
                params.setMargins(0, 0, itemSpacing, 0)
            }
            item.layoutParams = params
            item.setOnClickListener {
                if (curGroupId == null || categoryGroupVO.id != curGroupId) {
                    callback(categoryGroupVO)
                }
            }
            row.addView(item)
            // A row closes after its third item or at the end of the list, so five groups give
            // rows of three and two.
            if ((index + 1) % columns == 0 || index == list.size - 1) {
                container.addView(row)
            }
        }
    }

    class VirtualGroupItem(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
        private var nameView: TextView
        private var itemContainer: FrameLayout

        init {
            inflate(context, R.layout.item_category_l2_new_virtual_group_view_item, this)
            nameView = findViewById(R.id.tv_virtual_group_item)
            itemContainer = findViewById(R.id.layout_virtual_view_item)
        }

        /**
         * Sets both the inner container and the text view to itemWidth and clears the container
         * padding, so the text background spans the whole item. textSize 12F is read as sp.
         */
        fun bind(name: String, isSelected: Boolean, itemWidth: Int) {
            nameView.text = name
            val textColor = if (isSelected) R.color.yx_new_red else R.color.gray_7f
            val textBackground = if (isSelected) R.drawable.shape_virtual_group_item_check else R.drawable.shape_virtual_group_item_uncheck
            nameView.setTextColor(ResourceUtil.getColor(textColor))
            nameView.setBackgroundResource(textBackground)
            nameView.textSize = 12F
            val layoutParams = itemContainer.layoutParams
            layoutParams.width = itemWidth
            itemContainer.layoutParams = layoutParams
            itemContainer.setPadding(0, 0, 0, 0)
            val tvLayoutParams = nameView.layoutParams
            tvLayoutParams.width = itemWidth
            nameView.layoutParams = tvLayoutParams
        }
    }
}
