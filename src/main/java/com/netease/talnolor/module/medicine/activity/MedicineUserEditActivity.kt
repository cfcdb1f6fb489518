/*
 * Opens and hosts the medicine-user edit screen. Callers use the companion's startForResult
 * overloads, which build a deep link under ROUTER_HOST with a source_android id and, in one
 * overload, the user serialized to JSON. onCreate reads those same keys back from the intent into
 * the view model, calls initData, and then renders MedicineUserEditScreen under an app bar titled
 * from the view model.
 */
package com.netease.talnolor.module.medicine.activity

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.fastjson.JSON
import com.netease.hearttouch.router.HTRouter
import com.netease.talnolor.compose.BaseComposeActivity
import com.netease.talnolor.httptask.medicine.MedicineVerifyUserVO
import com.netease.yanxuan.module.medicine.composeui.MedicineUserEditScreen
import com.netease.talnolor.module.medicine.viewmodel.MedicineUserEditViewModel
import app.network.DeepLinks
import intent.IntentUtils
import com.netease.hearttouch.router.RouteCallback
import router.SchemeRouter

@HTRouter(url = [MedicineUserEditActivity.ROUTER_URL])
class MedicineUserEditActivity : BaseComposeActivity() {
    companion object {
        const val ROUTER_HOST = "druguseredit"

        const val ROUTER_URL = "talnolor://druguseredit"

        @JvmStatic
        fun startForResult(context: Context, requestCode: Int, fromId: Int) {
            val params = HashMap<String, String>().apply {
                put("source_android", fromId.toString())
            }
            SchemeRouter.openForResult(context, DeepLinks.build(ROUTER_HOST, params), requestCode)
        }

        @JvmStatic
        fun startForResult(context: Context, requestCode: Int, fromId: Int, userVO: MedicineVerifyUserVO) {
            val params = HashMap<String, String>().apply {
                put("source_android", fromId.toString())
                // The user is carried in the link as a fastjson string, and onCreate parses it
                // back with IntentUtils.getObject under the same "user" key.
                put("user", JSON.toJSONString(userVO))
            }
            SchemeRouter.openForResult(context, DeepLinks.build(ROUTER_HOST, params), requestCode)
        }

        @JvmStatic
        fun startForResult(context: Context, callback: RouteCallback) {
            val params = HashMap<String, String>().apply {
                // This callback variant takes no source id and always sends 0, which differs from
                // the -1 that onCreate uses when the key is missing.
                put("source_android", 0.toString())
            }
            SchemeRouter.openForCallback(context, DeepLinks.build(ROUTER_HOST, params), callback)
        }
    }

    private val viewModel: MedicineUserEditViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to -1 when source_android is absent from the intent.
        viewModel.comeFrom =
                IntentUtils.getInt(intent, "source_android", -1)
        // Stays null when no user was passed, as with the overloads that take no userVO.
        viewModel.userVO =
                IntentUtils.getObject(intent, "user", null, MedicineVerifyUserVO::class.java)
        // Runs after comeFrom and userVO are set so it can use them, and before viewModel.title is
        // read on the next line.
        viewModel.initData();
        setRealContentWithAppBar(viewModel.title) { MedicineUserEditScreen(viewModel) }
    }

}
