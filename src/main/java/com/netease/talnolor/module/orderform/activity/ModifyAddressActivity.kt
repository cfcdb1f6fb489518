/*
 * Shows an order's change-address page: it loads the order's current address, a notice and the
 * user's saved addresses, then sends the chosen address for the order. loadData fetches the page
 * model and rebuilds the shared items list, which the adapter renders through the view-holder
 * classes registered in initView. Row events come back through onEventNotify, which tracks the
 * single selected address. The confirm button reads that selection and posts the update request.
 * Adding a new address opens EditAddressActivity, and its result reloads the list.
 */
package com.netease.talnolor.module.orderform.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.http.order.ModifyAddressApi
import app.http.order.UpdateOrderAddressRequest
import app.util3.CollectionUtils
import com.netease.hearttouch.router.HTRouter
import com.netease.retrofit.HttpErrorException
import com.netease.yanxuan.databinding.ActivityModifyAddressBinding
import com.netease.talnolor.http.RequestException
import com.netease.talnolor.http.await
import com.netease.talnolor.httptask.address.ShipAddressVO
import com.netease.talnolor.httptask.orderform.UpdateOrderAddressTipsVO
import com.netease.yanxuan.module.address.activity.EditAddressActivity
import com.netease.yanxuan.module.base.activity.BaseCommonActivity
import com.netease.yanxuan.module.coupon.viewholder.item.RecyclerViewItemDecorationViewHolderItem
import com.netease.yanxuan.module.orderform.adapter.BaseKotlinRvAdapter
import com.netease.yanxuan.module.orderform.viewholder.ModifyAddressBottomTipViewHolder
import com.netease.yanxuan.module.orderform.viewholder.ModifyAddressBottomTipViewHolderItem
import com.netease.yanxuan.module.orderform.viewholder.ModifyAddressCreateNewViewHolder
import com.netease.yanxuan.module.orderform.viewholder.ModifyAddressCreateNewViewHolderItem
import com.netease.yanxuan.module.orderform.viewholder.ModifyAddressNewAddressViewHolder
import com.netease.yanxuan.module.orderform.viewholder.ModifyAddressNewAddressViewHolderItem
import com.netease.yanxuan.module.orderform.viewholder.ModifyAddressNoticeHolder
import com.netease.yanxuan.module.orderform.viewholder.ModifyAddressNoticeHolderItem
import com.netease.yanxuan.module.orderform.viewholder.ModifyAddressOldAddressViewHolder
import com.netease.yanxuan.module.orderform.viewholder.ModifyAddressOldAddressViewHolderItem
import com.netease.yanxuan.module.orderform.viewholder.RecyclerViewItemDecorationViewHolder
import app.network.DeepLinks
import app.network.ErrorHandler
import app.network.RequestFactoryHolder
import events.EventNotifier
import app.orderflow.AddressChangeErrorHandler
import app.dialog.LoadingDialogHelper
import app.order.OrderDetailLayoutUtils
import app.util.ToastUtils
import intent.IntentUtils
import router.SchemeRouter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registers the page under ROUTER_URL, so the deep link built in start opens this activity.
 */
@HTRouter(url = [ModifyAddressActivity.ROUTER_URL])
class ModifyAddressActivity : BaseCommonActivity(), EventNotifier {
    /**
     * Created once per activity instance from the shared request factory; only loadData calls it.
     */
    private val modifyAddressService =
        RequestFactoryHolder.getInstance().requestFactory.create(ModifyAddressApi::class.java)
    /**
     * Stays 0 until initView reads the intent extra, and becomes -1 if the extra is missing.
     */
    var orderId = 0L
    lateinit var binding: ActivityModifyAddressBinding
    /**
     * Set or cleared only by the onCheckedChanged event; while it is null, confirm shows a toast
     * instead of sending a request.
     */
    var selectedAddress: ShipAddressVO? = null
    /**
     * Assigned in loadData only when the fetched list is non-empty; onCheckedChanged indexes into
     * it, so its positions must match the indices given to the address rows.
     */
    var shipAddressList: List<ShipAddressVO>? = null
    var from = -1
    var queryCondition = -1
    /**
     * Maps a view-type key to a holder class; items is passed by reference to the adapter, so
     * loadData edits it in place and then notifies.
     */
    var viewHolders = SparseArray<Any>()
    var items = ArrayList<Any>()

    companion object {
        const val ROUTER_HOST = "changeaddress"
        const val ROUTER_URL = "talnolor://$ROUTER_HOST"


        /**
         * 打开订单的修改地址页
         */
        fun start(activity: Activity, orderId: Long) {
            // The "order_id" key here must match the key initView reads back with
            // IntentUtils.getLong.
            SchemeRouter.route(
                activity,
                DeepLinks.build(
                        ROUTER_HOST,
                        object : HashMap<String, String>() {
                            init {
                                put("order_id", orderId.toString())
                            }
                        })
            )
        }
    }

    /**
     * The reload callback becomes the error view's retry action; loadData passes itself, so a
     * retry fetches the page again.
     */
    private fun handleHttpError(msg: String?, code: Int, reloadCallback: () -> Unit) {
        ErrorHandler.showErrorView(this, code, msg, true, { reloadCallback.invoke() }, 0, 0)
    }


    fun initView() {
        setTitle("修改地址")
        setNavigationOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        orderId = IntentUtils.getLong(intent, "order_id", -1L)

        // Links each item type to its holder class under these keys, with key 0 for the divider
        // rows that separate sections.
        viewHolders.run {
            append(
                2147483601,
                ModifyAddressNoticeHolder::class.java
            )
            append(
                2147483600,
                ModifyAddressOldAddressViewHolder::class.java
            )
            append(
                2147483598,
                ModifyAddressCreateNewViewHolder::class.java
            )
            append(
                2147483597,
                ModifyAddressNewAddressViewHolder::class.java
            )
            append(
                2147483596,
                ModifyAddressBottomTipViewHolder::class.java
            )
            append(
                0,
                RecyclerViewItemDecorationViewHolder::class.java
            )
        }
        binding.addressList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Registers the activity as the event listener, so clicks and check changes in the rows
        // reach onEventNotify.
        BaseKotlinRvAdapter(this, viewHolders, items).apply {
            setEventListener(this@ModifyAddressActivity)
        }.let {
            binding.addressList.adapter = it
        }
        binding.confirmModify.setOnClickListener {
            if (selectedAddress == null) ToastUtils.show("请选择新地址")
            else {
                lifecycleScope.launch {
                    // Reads the selection again inside the coroutine and exits quietly if it has
                    // been cleared since the click.
                    val addr = selectedAddress ?: return@launch
                    val addressId = addr.id
                    LoadingDialogHelper.show(activity, true)
                    // The loading dialog is dismissed on both the success path and the
                    // RequestException path before either continues.
                    val vo = try {
                        UpdateOrderAddressRequest(orderId, addressId)
                            .await<UpdateOrderAddressTipsVO>()
                            .also {
                                LoadingDialogHelper.dismiss(activity)
                            }
                    } catch (exception: RequestException) {
                        LoadingDialogHelper.dismiss(activity)
                        // Code 693 goes to AddressChangeErrorHandler, and any other code gets the
                        // generic error display; both paths end the coroutine and leave the page
                        // open.
                        if (exception.code == 693) {
                            AddressChangeErrorHandler().handleError(
                                activity,
                                exception.errorMsg
                            )
                        } else {
                            ErrorHandler.showErrorCode(exception.code, exception.errorMsg)
                        }
                        return@launch
                    }
                    ToastUtils.show(vo.tips)
                    OrderDetailLayoutUtils.postOperationResult(orderId, -1.toLong(), 7, hashCode())
                    // lifecycleScope is cancelled when the activity is destroyed, so finish after
                    // this 300 ms wait runs only if the page is still alive.
                    delay(300L)
                    finish()
                }
            }
        }
        loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checks only that the result carries a ShipAddressVO under "address"; the request and
        // result codes are ignored, and any such result reloads the whole list.
        if (data?.extras?.get("address") is ShipAddressVO) {
            // 刷新列表
            loadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModifyAddressBinding.inflate(layoutInflater)
        setRealContentView(binding.root)
        initView()
    }

    /**
     * Always reports the event as handled by returning true.
     */
    override fun onEventNotify(event: String?, v: View?, position: Int, vararg values: Any?): Boolean {
        when (event) {
            "onClick" -> {
                // 新增地址
                EditAddressActivity.startForResult(this, 0, 0)
            }
            "onCheckedChanged" -> {
                // values[0] is the row's index in shipAddressList and values[1] is its new checked
                // state. For example, (2, true) with four addresses clears localChecked on indices
                // 0, 1 and 3 and selects the address at index 2, while (2, false) clears the
                // selection.
                if (values[0] is Int && values[1] is Boolean) {
                    shipAddressList?.forEachIndexed { index, vo ->
                        if (values[0] !is Int || index != values[0]) {
                            vo.localChecked = false
                        } else {
                            selectedAddress = if (values[1] as Boolean) vo else null
                        }
                    }
                }
                // Runs even when the values fail the type check, redrawing every row from the
                // updated flags.
                binding.addressList.adapter?.notifyDataSetChanged()
            }
        }
        return true
    }


    override fun onPageStatistics() {

    }

    /**
     * Fetches the page model, then rebuilds items in display order: notice, current address,
     * create-new entry, address rows, bottom tip.
     */
    private fun loadData() {
        lifecycleScope.launch {
            LoadingDialogHelper.show(activity, true)
            val model = try {
                modifyAddressService.queryModifyPage(orderId.toString()).also {
                    LoadingDialogHelper.dismiss(activity)
                }
            } catch (e: HttpErrorException) {
                LoadingDialogHelper.dismiss(activity)
                handleHttpError(e.errorMsg, e.code) { loadData() }
                return@launch
            }
            // Cleared only after a successful fetch, so a failed reload leaves the previous rows
            // on screen.
            items.clear()
            model.limitNotice?.let {
                items.add(ModifyAddressNoticeHolderItem(it))
                items.add(RecyclerViewItemDecorationViewHolderItem())
            }
            // True when the saved-address list is null or empty; it is passed to the create-new
            // row, and the address rows are added only when it is false.
            val isShipAddressEnough = CollectionUtils.isEmpty(model.shipAddressList)
            model.orderAddressVO?.let {
                items.add(ModifyAddressOldAddressViewHolderItem(it))
                items.add(RecyclerViewItemDecorationViewHolderItem())
            }
            items.add(ModifyAddressCreateNewViewHolderItem(isShipAddressEnough))
            if (!isShipAddressEnough) {
                shipAddressList = model.shipAddressList
                // Each row gets its index, a last-row flag and the total count; with three
                // addresses the indices are 0, 1 and 2, and only index 2 is flagged last.
                model.shipAddressList?.forEachIndexed { index, vo ->
                    items.add(
                        ModifyAddressNewAddressViewHolderItem(
                            vo, index,
                            index == model.shipAddressList?.size?.minus(1) ?: 0,
                            model.shipAddressList?.size ?: 0
                        )
                    )
                }
            }
            // A divider goes before the bottom tip so it is separated from the address rows above.
            model.modifyNotice?.let { str ->
                items.add(RecyclerViewItemDecorationViewHolderItem())
                items.add(ModifyAddressBottomTipViewHolderItem(str))
            }
            binding.addressList.adapter?.notifyDataSetChanged()
        }
    }

}
