/*
 * Handles the bindPhoneFromUnionMC bridge call by opening the mobile association screen with the
 * current user's data and reporting its outcome back to the page. handle packs the extras and
 * starts the screen for a result. handleBindPhoneResult turns a successful result into a JSON
 * response keyed by the original message id.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler

import app.account.UserPrefs
import app.account.UserSession
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import jsbridge2.JsBridgeAction
import com.alibaba.fastjson.JSONObject
import com.netease.jsbridge.JSMessage
import com.netease.yanxuan.common.util.activityforresult.ActivityForResultUtil
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView
import com.netease.talnolor.httptask.login.LoginResultModel
import com.netease.yanxuan.module.login.association.AssociateMobileActivity
import com.netease.yanxuan.module.login.association.AssociationStateModel
import app.jsbridge.JsBridge
import app.util.JsonUtil

class BindPhoneFromUnionMcJsHandler : JsBridgeAction() {
    override fun getActionName(): String {
        return "bindPhoneFromUnionMC"
    }

    /**
     * Needs an activity that is a FragmentActivity; the cast at the start call throws for null or
     * for any other activity type.
     */
    override fun handle(message: JSMessage?, activity: Activity?, webWidget: YXWebView?, jsBridge: JsBridge?) {
        val intent = Intent(activity, AssociateMobileActivity::class.java)
        intent.putExtra(AssociateMobileActivity.KEY_FOR_STAGENAME, UserSession.getUsername())
        // Nickname and avatar travel together as a JSON string of AssociationStateModel rather
        // than as separate extras.
        val associationStateModel = AssociationStateModel()
        associationStateModel.nickName = UserPrefs.getUserNickname()
        associationStateModel.avatar = UserPrefs.getUserAvatar()
        intent.putExtra(
            AssociateMobileActivity.KEY_FOR_ASSOCIATIONSTATEMODEL,
            JsonUtil.toJsonSafe(associationStateModel)
        )
        // A default-constructed LoginResultModel with no fields set here is sent, serialized the
        // same way.
        val loginResultModel = LoginResultModel()
        intent.putExtra(
            AssociateMobileActivity.KEY_FOR_LOGINRESULTMODEL,
            JsonUtil.toJsonSafe(loginResultModel)
        )
        intent.putExtra(AssociateMobileActivity.KEY_FOR_LOGIN_TYPE, UserSession.getLoginType())
        intent.putExtra(
            AssociateMobileActivity.KEY_FOR_SOURCE,
            11
        )
        intent.putExtra(AssociateMobileActivity.KEY_FOR_FORCE, false)
        ActivityForResultUtil.startForResult(activity as FragmentActivity, intent) { requestCode, resultCode, data ->
            handleBindPhoneResult(jsBridge, message, requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * Only an OK result with data produces a response; a cancel or a missing intent sends
         * nothing, so the page gets no callback. An OK intent without key_result_id yields
         * {"result":0}.
         */
        private fun handleBindPhoneResult(jsBridge: JsBridge?, message: JSMessage?, requestCode: Int, resultCode: Int, intent: Intent?) {
            val result = if (intent != null && resultCode == Activity.RESULT_OK) {
                intent.getIntExtra("key_result_id", 0)
            } else {
                null
            }
            if (result != null) {
                val jsonObject = JSONObject().apply {
                    put("result", result)
                }
                // Falls back to id 0 when the message is null.
                jsBridge?.respond(jsonObject.toJSONString(), message?.id ?: 0)
            }
        }
    }
}
