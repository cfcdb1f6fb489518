/*
 * Renders a sticky header row that combines a list of virtual category groups with an optional
 * goods selector bar. Inflate looks up the three child views once. Refresh then shows or hides
 * each part based on the CategorySelectorViewModel. Clicks go to the holder's listener as
 * "onClick" events carrying the current adapter position. The stickyRefresh hook does nothing.
 */
package com.netease.yanxuan.module.category.viewholder.new2

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import app.util3.CollectionUtils
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyBaseViewHolder
import com.netease.talnolor.httptask.category.CategoryGroupVO
import com.netease.yanxuan.module.category.model.CategorySelectorViewModel
import com.netease.yanxuan.module.category.viewholder.virtualgroup.VirtualGroupListView
import com.netease.yanxuan.module.selector.view.SelectorsView

/**
 * The annotation links the holder to Params, which supplies its layout resource.
 */
@ViewHolderParams(params = NewCategoryVirtualGroupAndSelectorHolder.Params::class)
class NewCategoryVirtualGroupAndSelectorHolder(itemView: View, context: Context, recyclerView: RecyclerView) : StickyBaseViewHolder<CategorySelectorViewModel>(itemView, context, recyclerView) {

    private lateinit var virtualGroupListView: VirtualGroupListView
    private lateinit var selectorsView: SelectorsView
    private lateinit var expandButton: View

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_category_l2_virtual_group_and_selector
        }
    }

    override fun inflate() {
        virtualGroupListView = itemView.findViewById(R.id.layout_virtual_view)
        selectorsView = itemView.findViewById(R.id.recommend_goods_selector_container)
        expandButton = itemView.findViewById(R.id.button_virtual_view_expand)
    }

    override fun refresh(item: ItemModel<CategorySelectorViewModel>?) {
        // A null item leaves all views as they were last bound.
        if (item != null) {
            val localItemModel = item.dataModel.categoryL2ItemModel

            // 显示标签组
            val isGroupListEmpty = CollectionUtils.isEmpty(item.dataModel.categoryGroupList)
            // The group list and the expand button are shown or hidden together.
            if (!isGroupListEmpty) {
                virtualGroupListView.visibility = View.VISIBLE
                val categoryGroupList: List<CategoryGroupVO>
                categoryGroupList = item.dataModel.categoryGroupList
                // Each group click sends the tapped CategoryGroupVO and its view. The local
                // virtual group id is handed to the list for rendering.
                virtualGroupListView.renderView(categoryGroupList, localItemModel.localVirtualGroupId) { vo: CategoryGroupVO, view: View -> listener?.onEventNotify("onClick", view, bindingAdapterPosition, vo) }
                expandButton.visibility = View.VISIBLE
                // The expand click sends the whole ItemModel instead of a group VO, so the
                // receiver can tell the two events apart by their payload.
                expandButton.setOnClickListener { v -> listener?.onEventNotify("onClick", expandButton, bindingAdapterPosition, item) }
            } else {
                virtualGroupListView.visibility = View.GONE
                expandButton.visibility = View.GONE
            }

            // 显示筛选
            if (localItemModel.showFilter) {
                selectorsView.visibility = View.VISIBLE
                selectorsView.setViewModel(item.dataModel.selectorsViewModel, true)
                val color: Int = item.dataModel.color
                // The color field is passed as a resource id, not as a raw color value.
                selectorsView.setBackgroundResource(item.dataModel.color)
                selectorsView.setHorizontalLineVisible(false)
            } else {
                selectorsView.visibility = View.GONE
            }
        }
    }

    override fun stickyRefresh(item: ItemModel<CategorySelectorViewModel>?) {}
}
