/*
 * Opens an address management screen through a scheme route and, in selection mode, hands the
 * chosen address back to the caller. The start helpers pack the source, selected id and
 * supermarket flag as string query parameters. onCreate reads them back with defaults and asks
 * SelectAddressViewModel to load the list. Selection mode is on only when the source is in
 * clickToSelectFrom. It decides whether selectAndFinish returns a result and whether a result from
 * a child screen is passed on. The Compose screen calls selectAndFinish with the address the user
 * picked.
 */
package com.netease.yanxuan.module.address.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.netease.hearttouch.router.HTRouter
import com.netease.talnolor.compose.BaseComposeActivity
import com.netease.talnolor.httptask.address.ShipAddressVO
import com.netease.yanxuan.module.address.composeui.SelectAddressScreen
import com.netease.talnolor.module.address.viewmodel.SelectAddressViewModel
import app.network.DeepLinks
import app.track.TrackEvents
import intent.IntentUtils
import router.SchemeRouter

/**
 * The router annotation maps ROUTER_URL, built from ROUTER_HOST, to this activity, and the start
 * helpers build their addresses from the same host.
 */
@HTRouter(url = [AddressManagementActivityV2.ROUTER_URL])
class AddressManagementActivityV2 : BaseComposeActivity() {
    companion object {
        const val ROUTER_HOST = "addressmanagement"
        const val ROUTER_URL = "talnolor://$ROUTER_HOST"

        /**
         * 携带来源、已选地址id及是否含超市商品进地址管理，以选取地址
         */
        @JvmStatic
        fun startForResult(
            context: Context, source: Int, addressId: Long, requestCode: Int,
            hasSupermarketGoods: Boolean
        ) {
            // The picked address comes back to the caller's onActivityResult under the given
            // requestCode.
            SchemeRouter.openForResult(
                context,
                DeepLinks.buildTalnolorUriQuery(
                    ROUTER_HOST,
                    object : HashMap<String, String>() {
                        // Every value is a string; onCreate reads them back with
                        // IntentUtils.getInt, getLong and getBoolean under the same keys.
                        init {
                            put("source_android", source.toString())
                            put("address_id_android", addressId.toString())
                            put("has_supermarket_goods", hasSupermarketGoods.toString())
                        }
                    }
                ),
                requestCode
            )
        }

        @JvmStatic
        fun start(context: Context) {
            // This opens with no query, so onCreate reads source -1, id -1 and false, and the
            // screen is not in selection mode.
            SchemeRouter.open(context, DeepLinks.buildTalnolorUriQuery(ROUTER_HOST, null))
        }

        @JvmStatic
        fun startForResult(activity: Context, requestCode: Int, source: Int) {
            val params = HashMap<String, String>()
            params["source_android"] = source.toString()
            // Only the source is sent, so on read the address id falls back to -1 and the
            // supermarket flag to false.
            SchemeRouter.openForResult(activity, DeepLinks.buildTalnolorUriQuery(ROUTER_HOST, params), requestCode)
        }
    }

    private val viewModel: SelectAddressViewModel by viewModels<SelectAddressViewModel>()
    /**
     * These source values switch on selection mode. For example, source 3 makes isClickToSelect
     * true, while the default -1 makes it false.
     */
    private var clickToSelectFrom = listOf(0, 3, 4, 2)
    private var mSource: Int = 0
    private var mSelectedId: Long = 0
    private var hasSupermarketGoods: Boolean = false

    /**
     * Handles results from screens this activity launched. An address returned under "address"
     * becomes the selected id, and in selection mode the same data is set as this activity's
     * result. The list reloads whenever data is not null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }

        val extras = data.extras
        if (extras != null) {
            // The type check also rejects a missing key, since null is not a ShipAddressVO.
            if (extras["address"] is ShipAddressVO) {
                val address = extras["address"] as ShipAddressVO?
                if (address != null) {
                    mSelectedId = address.id
                }
                if (isClickToSelect) {
                    setResult(RESULT_CANCELED, data)
                }
            }
        }
        // This reload passes null where onCreate passes the supermarket flag.
        viewModel.loadData(null, mSelectedId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        mSource = IntentUtils.getInt(intent, "source_android", -1)
        mSelectedId = IntentUtils.getLong(intent, "address_id_android", -1L)
        hasSupermarketGoods = IntentUtils.getBoolean(intent, "has_supermarket_goods", false)
        // The mode is copied into the view model before the first load.
        viewModel.isClickToSelect = isClickToSelect
        viewModel.loadData(hasSupermarketGoods, mSelectedId)
        setRealContentWithAppBar(title = "地址管理") {
            SelectAddressScreen(viewModel = viewModel){
                selectAndFinish(it)
            }
        }
    }

    /**
     * The value is computed on each access from mSource, so it follows the source read in
     * onCreate.
     */
    private val isClickToSelect: Boolean
        // 是否为选择配送地址
        get() {
            return clickToSelectFrom.contains(mSource)
        }

    /**
     * 地址选择并返回
     */
    fun selectAndFinish(address: ShipAddressVO) {
        // Outside selection mode a tap does nothing: no result is set and the activity stays open.
        if (isClickToSelect) {
            val result = Intent()
            val bundle = Bundle()
            // The address is stored under the same "address" key that onActivityResult checks for.
            bundle.putSerializable("address", address)
            result.putExtras(bundle)
            setResult(RESULT_CANCELED, result)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // This is tracked on every resume, including returns from child screens, not only the
        // first display.
        TrackEvents.viewAddress()
    }
}
