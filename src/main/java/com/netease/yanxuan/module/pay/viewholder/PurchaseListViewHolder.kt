/*
 * Shows a purchase-list card with a title, a description and at most three items in a nested list.
 * refresh stores the bound PurchaseListVO, fills the views and sets a new PurchaseListAdapter.
 * Taps on the card, on the nested list, or an "onClick" event from any item holder all go through
 * jump. jump logs a click event and opens the model's targetUrl. Each refresh also logs a show
 * event.
 */
package com.netease.yanxuan.module.pay.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemPurchaseListBinding
import com.netease.yanxuan.httptask.orderform.PurchaseListItemVO
import com.netease.yanxuan.httptask.orderform.PurchaseListVO
import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import events.EventNotifier
import router.SchemeRouter
import analytics.EventTracker

@ViewHolderParams(params = PurchaseListViewHolder.Params::class)
class PurchaseListViewHolder(itemView: View, context: Context, recycleView: RecyclerView) :
    TRecycleViewHolder<PurchaseListVO>(itemView, context, recycleView) {

    /**
     * The model from the latest refresh. jump reads it at tap time, so clicks always use the last
     * bound item. Before the first refresh it is null, and a null targetUrl is passed to the
     * router.
     */
    var dataModel: PurchaseListVO? = null

    override fun inflate() {

    }

    private fun jump() {
        EventTracker.getInstance()
            .trackSimpleAsync("click_orderlist_purchaselist", "orderlist")
        SchemeRouter.open(context, dataModel?.targetUrl)
    }

    override fun refresh(itemModel: ItemModel<PurchaseListVO?>?) {
        dataModel = itemModel?.dataModel
        // The binding is rebuilt from the item view on every refresh rather than kept in a field.
        val binding = ItemPurchaseListBinding.bind(view)
        binding.root.setOnClickListener { jump() }
        binding.list.setOnClickListener { jump() }
        binding.title.text = dataModel?.title
        binding.desc.text = dataModel?.desc
        // When itemList is null the adapter becomes null, which drops any adapter from an earlier
        // bind. take(3) keeps the first three entries, so five items show three and two items show
        // two.
        binding.list.adapter = dataModel?.itemList?.let {
            PurchaseListAdapter(binding.list, it.take(3)) {
                jump()
            }
        }
        binding.list.adapter?.notifyDataSetChanged()
        EventTracker.getInstance()
            .trackSimple("show_orderlist_purchaselist", "orderlist")
    }

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_purchase_list
        }
    }

    /**
     * Lists the given items, one PurchaseListItemViewHolder each. Every holder shares one event
     * listener that leads back to the outer jump.
     */
    class PurchaseListAdapter(
        private val recyclerView: RecyclerView,
        private val items: List<PurchaseListItemVO>,
        jump: () -> Unit,
    ) : RecyclerView.Adapter<PurchaseListItemViewHolder>() {
        /**
         * Only the "onClick" event triggers jump; every other event is ignored. The listener
         * returns false for all events.
         */
        private val eventListener = EventNotifier { event: String?, view: View?, position: Int, data: Array<Any?> ->
            when (event) {
                "onClick" -> {
                    jump()
                }
            }
            false
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): PurchaseListItemViewHolder {
            // The view is inflated against the outer RecyclerView for its layout params but is not
            // attached to it.
            val holder = PurchaseListItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_purchase_item_list,
                    recyclerView,
                    false
                ),
                parent.context,
                recyclerView
            )
            // inflate runs once per created holder, before the shared listener is set.
            holder.inflate()
            holder.setItemEventListener(eventListener)
            return holder
        }

        override fun onBindViewHolder(holder: PurchaseListItemViewHolder, position: Int) {
            // position stays within 0 until items.size, because getItemCount returns the list
            // size.
            holder.refresh(items[position])
        }


        override fun getItemCount(): Int {
            return items.size
        }
    }

}
