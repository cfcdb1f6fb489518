/*
 * Fetches which order tabs the order aggregation screen should show and passes their display
 * titles to a callback. getTabs builds the API from the shared request factory. It then launches
 * in the activity's lifecycle scope, shows a loading dialog, waits for the fetch, dismisses the
 * dialog and maps tab codes to string resources. If an HTTP error occurs, it dismisses the dialog
 * and falls back to the ordinary order tab alone.
 */
package com.netease.yanxuan.module.orderform.util

import androidx.lifecycle.lifecycleScope
import app.dialog.LoadingDialogHelper
import com.netease.retrofit.HttpErrorException
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.orderpay.OrderTabsApi
import com.netease.yanxuan.module.orderform.activity.OrderAggregationActivity
import app.util.ResourceUtil
import app.ui.callback.ResultCallback
import kotlinx.coroutines.launch
import app.network.RequestFactoryHolder

class OrderTabsModelHelper {
    companion object {
        fun getTabs(activity: OrderAggregationActivity, tabResult: ResultCallback<List<String>>) {
            val orderTabsApi = RequestFactoryHolder.getInstance().requestFactory.create(OrderTabsApi::class.java)
            activity.lifecycleScope.launch {
                LoadingDialogHelper.show(activity, true)
                try {
                    val tabInfo = orderTabsApi.fetchOrderTabs()
                    LoadingDialogHelper.dismiss(activity)
                    val result = mutableListOf<String>()
                    // A null response leaves the list empty, and the callback then gets an empty
                    // list. Titles follow the fixed check order 1, 2, 3, whatever order the codes
                    // arrive in. For example, tabs [3, 1] yields [order, crowd].
                    tabInfo?.let {
                        if (it.tabs.contains(1)) {
                            // 普通订单tab
                            result.add(ResourceUtil.getString(R.string.oaa_order))
                        }
                        if (it.tabs.contains(2)) {
                            // 拼团订单tab
                            result.add(ResourceUtil.getString(R.string.oaa_group_buy))
                        }
                        if (it.tabs.contains(3)) {
                            // 众筹订单tab
                            result.add(ResourceUtil.getString(R.string.oaa_crowd))
                        }
                    }
                    tabResult.onResult(result)
                } catch (error: HttpErrorException) {
                    LoadingDialogHelper.dismiss(activity)
                    tabResult.onResult(listOf(ResourceUtil.getString(R.string.oaa_order)))
                }
            }
        }
    }
}
