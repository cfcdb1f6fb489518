/*
 * Shows a combination-purchase block on the product detail page: a title, up to three recommended
 * items in a RecyclerView, and a button that adds the whole combination to the cart in one
 * request. renderUi hides or fills the block and rebinds the button. addToCart runs in the
 * activity's lifecycleScope, wraps the request in a loading dialog, and reports success through a
 * toast and a cart badge event. CombineItemAdapter tracks item clicks inside the list.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cart.AddCombineCartRequest
import com.netease.yanxuan.R
import com.netease.yanxuan.common.view.expandableheightgridview.GridLayoutItemDecoration
import com.netease.yanxuan.databinding.ViewGoodDetailCombineAddBinding
import com.netease.talnolor.http.RequestException
import com.netease.yanxuan.http.request
import com.netease.talnolor.httptask.category.CategoryItemVO
import com.netease.talnolor.httptask.goods.CombineSku
import com.netease.talnolor.httptask.goods.MiniCartVO
import com.netease.yanxuan.module.goods.model.DataModel
import com.netease.yanxuan.module.goods.view.commidityinfo.rechot.single.RecHotItemViewHolder
import com.netease.hearttouch.hteventbus.EventBusManager
import com.netease.talnolor.eventbus.PopUpdateEvent
import com.netease.yanxuan.module.mainpage.model.TabType
import errordialog.ErrorDialogHelper
import event.EventNotifyListener
import kotlinx.coroutines.launch
import loading.LoadingDialogUtils
import resource.ResourceUtils
import statistics.TrackerUtils
import toast.ToastHelper

class CombineAddWrapper(private val activity: ComponentActivity, base: View) :
    BaseGooDetailModuleViewWrapper<View>(base) {

    private val binding = ViewGoodDetailCombineAddBinding.bind(base.findViewById(R.id.combine_add_container))

    init {
        // Added once here because renderUi only swaps adapters, and adding it there would stack a
        // new decoration on every render.
        binding.recyclerView.addItemDecoration(
            GridLayoutItemDecoration(3, ResourceUtils.getDimensionPixelSize(R.dimen.size_10dp), 0)
        )
    }

    override fun update(model: DataModel, action: DataModel.Action) {}

    override fun renderUi(model: DataModel) {
        val detailModel = model.detailModel?.combinationAddCart
        val itemList = detailModel?.itemList
        // The block hides when there is no combination data or its item list is null or empty.
        if (itemList.isNullOrEmpty() || detailModel == null) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            binding.recyclerView.also {
                // A new adapter is made on every render and shows at most the first three items.
                it.adapter = CombineItemAdapter(it, itemList.take(3))
            }

            binding.title.text = detailModel.title
            binding.addToCart.text = detailModel.totalPrice
            // The button sends the full itemList, not only the three items shown, so with five
            // items the request carries five SKUs.
            binding.addToCart.setOnClickListener {
                addToCart(itemList)
                TrackerUtils.trackCartClick(model.itemId)
            }

            TrackerUtils.trackCombineShow(model.itemId)
        }
    }

    private fun addToCart(items: List<CategoryItemVO>) {
        // Tied to the activity lifecycle, so the request is cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            val miniCart: MiniCartVO = try {
                // Shown inside try so that finally dismisses it on success, on a RequestException
                // and on cancellation.
                LoadingDialogUtils.show(activity)
                val skuIds: MutableList<CombineSku> = mutableListOf<CombineSku>().apply {
                    // Each item adds its display SKU once, with a count of 1.
                    for (item in items) {
                        val sku = CombineSku()
                        sku.skuId = item.displaySkuId
                        sku.cnt = 1
                        add(sku)
                    }
                }
                request(AddCombineCartRequest(skuIds))
            } catch (e: RequestException) {
                ErrorDialogHelper.show(null, e.code, e.errorMessage, false, null)
                // A failed request shows the error dialog and skips the success toast and event.
                return@launch
            } finally {
                LoadingDialogUtils.dismiss(activity)
            }
            ToastHelper.show(ResourceUtils.getString(R.string.gda_add_commodity_add_to_cart_success))
            // The new cart count from the response updates the shopping-cart tab badge.
            EventBusManager.getInstance().post(PopUpdateEvent(TabType.ShoppingCart, miniCart.countCornerMark))
        }
    }

    internal class CombineItemAdapter(
        private val recyclerView: RecyclerView,
        private val items: List<CategoryItemVO>
    ) :
        RecyclerView.Adapter<RecHotItemViewHolder>() {

        /**
         * Every holder shares this one listener. Only the onClick event is tracked, using the item
         * passed as the first argument.
         */
        private val itemEventListener = EventNotifyListener { event: String?, view: View?, index: Int, args: Array<Any> ->
            when (event) {
                "onClick" -> TrackerUtils.trackItemClick((args[0] as CategoryItemVO).id)
            }
            false
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecHotItemViewHolder, position: Int) {
            holder.refresh(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecHotItemViewHolder {
            val viewHolder = RecHotItemViewHolder(parent.context, recyclerView)
            viewHolder.setItemEventListener(itemEventListener)
            viewHolder.inflate()
            return viewHolder
        }
    }
}
