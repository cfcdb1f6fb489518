/*
 * Builds analytics payloads for the search-result floating dialog and sends show and click events
 * through EventTracker. The Get methods report every float, with its type shifted up by one. The
 * Trans methods report only what passes dispatchAssetType's filter and add a sale type. Each
 * payload carries the user flag from isCrmUser and the order id, and show events also carry extra.
 */
package com.netease.yanxuan.module.floaticon.fund

import app.account.UserSession
import analytics.EventTracker
import com.netease.talnolor.module.activitydlg.model.ReachFloatingWindowVO
import java.util.HashMap

object SearchFundStatistics {
    fun clickFundGet(vo: ReachFloatingWindowVO) {
        dispatchFundType(vo) { type ->
            val params = HashMap<String, Any>()
            params["userType"] = isCrmUser
            params["type"] = type
            params["opOrderId"] = vo.opOrderId
            EventTracker.getInstance().trackClick("click_default_crm_floatdialog", "searchresult", params)
        }
    }

    fun clickFundTrans(vo: ReachFloatingWindowVO) {
        dispatchAssetType(vo) { crmSaleType ->
            val params = HashMap<String, Any>()
            params["userType"] = isCrmUser
            // The reported type is the float type plus one, so a type-3 float is sent as 4.
            params["type"] = vo.type + 1
            params["crmSaleType"] = crmSaleType
            params["opOrderId"] = vo.opOrderId
            EventTracker.getInstance().trackClick("click_default_crm_floatdialog", "searchresult", params)
        }
    }

    fun showFundGet(vo: ReachFloatingWindowVO) {
        dispatchFundType(vo) { type ->
            val params = HashMap<String, Any?>()
            params["type"] = type
            params["userType"] = isCrmUser
            params["extra"] = vo.extra
            params["opOrderId"] = vo.opOrderId
            EventTracker.getInstance().trackShow("show_default_crm_floatdialog", "searchresult", params)
        }
    }

    fun showFundTrans(vo: ReachFloatingWindowVO) {
        dispatchAssetType(vo) { crmSaleType ->
            val params = HashMap<String, Any?>()
            params["userType"] = isCrmUser
            params["type"] = vo.type + 1
            params["crmSaleType"] = crmSaleType
            params["extra"] = vo.extra
            params["opOrderId"] = vo.opOrderId
            EventTracker.getInstance().trackShow("show_default_crm_floatdialog", "searchresult", params)
        }
    }

    /**
     * This never filters: the callback always runs with type + 1, so type 0 reports 1.
     */
    private fun dispatchFundType(vo: ReachFloatingWindowVO, l: (type: Int) -> Unit) {
        l(vo.type + 1)
    }

    // Only product-push floats (type 3) with a known asset type are reported
    private fun dispatchAssetType(vo: ReachFloatingWindowVO, l: (crmSaleType: Int) -> Unit) {
        if (vo.type == 3) {
            // The else branch returns from dispatchAssetType itself, so asset types such as 4 or
            // 6, or a null assetInfo, send no event.
            val crmSaleType = when (vo.assetInfo?.assetType) {
                1 -> 1
                2 -> 2
                3 -> 3
                5 -> 5
                7 -> 7
                else -> return
            }
            l(crmSaleType)
        }
    }

    /**
     * 1 when UserSession.isFlag() is true, else 0; it is read again for each event.
     */
    private val isCrmUser: Int
        get() = if (UserSession.isFlag()) 1 else 0
}
