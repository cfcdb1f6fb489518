/*
 * Custom LinearLayout that shows a buy-together block: a title, up to three items in a grid
 * RecyclerView, and a button labelled with the total price. Clicking the button sends one request
 * that adds every item in the list, one of each SKU, while a loading dialog is shown. It then
 * shows a toast and posts an event with the new cart count. onFinishInflate must run before
 * bindCombination, because it creates the lateinit viewBinding that every other method uses.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.dialog.LoadingDialogHelper
import app.httptask.CombineAddRequest
import app.util.ActivityUtils
import app.network.ErrorHandler
import app.tracking2.DetailEventTracker
import com.netease.yanxuan.R
import com.netease.yanxuan.common.view.expandableheightgridview.GridLayoutItemDecoration
import com.netease.yanxuan.databinding.ViewGoodDetailCombineAddBinding
import com.netease.talnolor.http.RequestException
import com.netease.talnolor.http.await
import com.netease.talnolor.httptask.category.CategoryItemVO
import com.netease.talnolor.httptask.goods.CombinationAddCartVO
import com.netease.talnolor.httptask.goods.CombineSku
import com.netease.talnolor.httptask.goods.MiniCartVO
import com.netease.yanxuan.module.goods.view.commidityinfo.rechot.single.RecHotItemViewHolder
import events.EventNotifier
import kotlinx.coroutines.launch
import com.netease.hearttouch.hteventbus.EventBusManager
import com.netease.talnolor.eventbus.PopUpdateEvent
import com.netease.yanxuan.module.mainpage.model.TabType
import toast.Toaster

class CombinationAddCartView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private lateinit var viewBinding: ViewGoodDetailCombineAddBinding

    private fun addToCart(list: List<CategoryItemVO>) {
        // The context must resolve to a ComponentActivity, or the cast throws. The request runs in
        // that activity's lifecycleScope, so it is cancelled when the activity is destroyed.
        val activity = ActivityUtils.getActivity(context) as ComponentActivity
        activity.lifecycleScope.launch {
            // the loading dialog is dismissed before the result is shown
            val miniCartVO = try {
                LoadingDialogHelper.show(activity)
                // Each item becomes one CombineSku using its displaySkuId with a count of 1, so
                // duplicate items produce duplicate entries.
                val combineSkuList = list.map {
                    CombineSku().apply {
                        skuId = it.displaySkuId
                        cnt = 1
                    }
                }
                CombineAddRequest(combineSkuList).await<MiniCartVO>()
            } catch (e: RequestException) {
                ErrorHandler.showError(null, e.code, e.errorMsg, false, null)
                return@launch
            } finally {
                LoadingDialogHelper.dismiss(activity)
            }
            Toaster.showText(context.getString(R.string.gda_add_commodity_add_to_cart_success))
            // Posts an update for the shopping-cart tab carrying the corner-mark count from the
            // response.
            EventBusManager.getInstance().post(PopUpdateEvent(TabType.ShoppingCart, miniCartVO.countCornerMark))
        }
    }

    private fun onAddToCartClick(items: List<CategoryItemVO>, id: Long, view: View?) {
        // addToCart only launches a coroutine, so the click is tracked right away and does not
        // wait for the request to finish.
        addToCart(items)
        DetailEventTracker.clickCombineAdd(id)
    }

    fun bindCombination(id: Long, combinationAddCart: CombinationAddCartVO) {
        // Throws if itemList is null.
        val items = combinationAddCart.itemList!!
        viewBinding.root.visibility = VISIBLE
        viewBinding.recyclerView.adapter =
            CombinationAddCartAdapter(viewBinding.recyclerView, items.take(3))
        viewBinding.title.text = (combinationAddCart.title)
        viewBinding.addToCart.text = (combinationAddCart.totalPrice)
        // The listener is replaced on each bind, so it always uses the latest items and id.
        viewBinding.addToCart.setOnClickListener {
            onAddToCartClick(items, id, it)
        }
        DetailEventTracker.showCombineAdd(id)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds to this view's own children, so viewBinding.root is this view.
        viewBinding = ViewGoodDetailCombineAddBinding.bind(this)
        // The decoration is added once here rather than in bindCombination, so binding again does
        // not stack decorations.
        viewBinding.recyclerView.addItemDecoration(
            GridLayoutItemDecoration(
                3,
                context.resources.getDimensionPixelSize(R.dimen.size_8dp),
                0
            )
        )
    }

    /**
     * Adapter over a fixed list, sharing one event listener across all holders.
     */
    class CombinationAddCartAdapter(
        private val recyclerView: RecyclerView,
        private val items: List<CategoryItemVO>
    ) : RecyclerView.Adapter<RecHotItemViewHolder>() {

        /**
         * Only "onClick" events are tracked, using the id of the item passed as the first value.
         * The listener returns false in every case.
         */
        private val itemEventListener = EventNotifier listener@{ eventName: String?, _view: View?, _index: Int, values: Array<Any?> ->
            if (eventName == "onClick") {
                val item = values[0] as CategoryItemVO
                DetailEventTracker.clickCombineAddItem(item.id)
            }
            return@listener false
        }

        override fun onBindViewHolder(holder: RecHotItemViewHolder, position: Int) {
            holder.refresh(items[position])
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Each holder gets the shared listener before it inflates its view.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecHotItemViewHolder {
            return RecHotItemViewHolder(parent.context, recyclerView).apply {
                setItemEventListener(itemEventListener)
                inflate()
            }
        }
    }
}
