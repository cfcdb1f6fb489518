/*
 * Hosts the screen that lists medicine users to confirm. It is opened only for a route callback,
 * through a deep link with no parameters. It loads its data in onCreate and again in each
 * onResume, so the list is fetched again whenever the screen comes back to the foreground.
 */
package com.netease.talnolor.module.medicine.activity

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import com.netease.hearttouch.router.HTRouter
import com.netease.talnolor.compose.BaseComposeActivity
import com.netease.yanxuan.module.medicine.composeui.MedicineUserManageScreen
import com.netease.talnolor.module.medicine.viewmodel.MedicineUserManageViewModel
import app.network.DeepLinks
import com.netease.hearttouch.router.RouteCallback
import router.SchemeRouter

@HTRouter(url = [MedicineUserManageActivity.ROUTER_URL])
class MedicineUserManageActivity : BaseComposeActivity() {
    companion object {
        const val ROUTER_HOST = "drugusermanagement"
        const val ROUTER_URL = "talnolor://drugusermanagement"

        @JvmStatic
        fun startForResult(context: Context, callback: RouteCallback) {
            // Passing null params means the link carries no query values.
            SchemeRouter.openForCallback(context, DeepLinks.build(ROUTER_HOST, null), callback)
        }
    }

    private val viewModel: MedicineUserManageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadData()
        setRealContentWithAppBar("确认用药人") {
            MedicineUserManageScreen(viewModel = viewModel)
        }
    }

    /**
     * Reloads on every resume so that changes made while this screen was hidden appear, which also
     * means the first start loads twice, once from onCreate and once here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadData()
    }
}
