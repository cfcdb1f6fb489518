/*
 * An Activity, reached through a router scheme URL, that lets the user pick a shipping address
 * from SelectPositionScreen, which SelectPositionViewModel backs. start opens it with no reply,
 * while startForResult passes a RouteCallback to the router. The list loads in onCreate and loads
 * again whenever a returning activity delivers result data. A chosen address is first reported
 * through the view model, and only its callback sets the result and finishes. Pressing back sets
 * code 401 with no data.
 */
package com.netease.talnolor.module.address.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.netease.hearttouch.router.HTRouter
import com.netease.talnolor.compose.BaseComposeActivity
import com.netease.talnolor.httptask.address.ShipAddressVO
import com.netease.talnolor.module.address.composeui.SelectPositionScreen
import com.netease.talnolor.module.address.viewmodel.SelectPositionViewModel
import app.network.DeepLinks
import com.netease.hearttouch.router.RouteCallback
import router.SchemeRouter
import app.track.TrackEvents

@HTRouter(url = [SelectPositionActivity.ROUTER_URL])
class SelectPositionActivity : BaseComposeActivity() {

    companion object {
        const val ROUTER_HOST = "positionmanagement"
        const val ROUTER_URL = "talnolor://${ROUTER_HOST}"

        @JvmStatic
        fun start(context: Context) {
            SchemeRouter.start(context, DeepLinks.buildTalnolorUriQuery(ROUTER_HOST, null))
        }

        fun startForResult(context: Context, callback: RouteCallback) {
            SchemeRouter.openForCallback(context, DeepLinks.buildTalnolorUriQuery(ROUTER_HOST, null), callback)
        }
    }

    private val viewModel by viewModels<SelectPositionViewModel>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results that come back without an Intent leave the list unchanged.
        data ?: return
        // 更新后刷新列表
        viewModel.loadData()

    }

    override fun onBackPressed() {
        // setResult runs before super so that code 401 is recorded before the activity finishes.
        setResult(401)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, including recreation, even though the viewModels-scoped model
        // survives configuration changes.
        viewModel.loadData()
        setRealContentWithAppBar("\u9009\u62e9\u6536\u8d27\u5730\u5740") {
            SelectPositionScreen(viewModel = viewModel) {
                selectAndFinish(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        TrackEvents.viewLbsAddress()
    }

    fun selectAndFinish(vo: ShipAddressVO) {
        // Result 200 and finish happen only inside the reportAddressUpdate callback; if it never
        // fires, the activity stays open.
        viewModel.reportAddressUpdate(vo) {
            val intent = Intent()
            val bundle = Bundle()
            // Callers read the chosen address under the key "address".
            bundle.putSerializable("address", vo)
            intent.putExtras(bundle)
            setResult(200, intent)
            finish()
        }
    }

}
