/*
 * Performs WeChat authorization through the WeChat OpenSDK and turns its result into an AuthResult
 * for an AuthListener. startAuth sends a SendAuth request, and the SDK's reply is passed in
 * through authCallBack. There, ERR_OK starts an access-token fetch and every other code reports
 * failure. The fetch reads the JSON with WeChatTokenParser, and onHttpSuccessResponse copies
 * openid and access_token into an AuthResult of type 13 for the listener.
 */
package login3

import android.app.Activity
import android.content.Intent
import app.login3.AuthListener
import app.login3.AuthResult
import app.login3.SdkAuthenticator
import app.login.flow.WeChatTokenParser
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.parser.Feature
import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.yanxuan.R
import com.netease.talnolor.common.util.LogUtil
import com.netease.talnolor.httptask.login.LoginResultModel
import com.netease.yanxuan.module.login.thirdpartlogin.WeChatAccessTokenFetchTask
import com.netease.yanxuan.module.login.thirdpartlogin.WeChatAccessTokenModel
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import wechat.WeChatConfig
import net.rentarex.ApiResponse
import net.rentarex.HttpExecutor
import net.rentarex.HttpRequester
import net.rentarex.ResponseCallback

/**
 * Holds no state beyond the activity and listener. deleteAuth, loginFinish and onActivityResult do
 * nothing, because the result arrives through authCallBack.
 */
class WeChatAuthHelper(private val activity: Activity?, private val listener: AuthListener) : SdkAuthenticator, HttpCallback {

    override fun startAuth() {
        sendWeChatAuthRequest()
    }

    override fun authCallBack(resp: Any?) {
        // Any object other than SendAuth.Resp is ignored without calling the listener.
        if (resp is SendAuth.Resp) {
            when (resp.errCode) {
                // Cancel and denial report the same cancel message as every other non-OK code.
                BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED -> listener.onAuthFailed(activity!!.getString(R.string.userpage_cancle_auth))
                BaseResp.ErrCode.ERR_OK -> fetchAccessToken(resp)
                else -> listener.onAuthFailed(activity!!.getString(R.string.userpage_cancle_auth))
            }
        }
    }

    override fun deleteAuth() {
    }

    override fun loginFinish(isSuccess: Boolean, loginResultModel: LoginResultModel?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /**
     * If registerApp returns false, no request is sent and the listener is never called. SDK
     * exceptions are reported and swallowed.
     */
    fun sendWeChatAuthRequest() {
        val api = WXAPIFactory.createWXAPI(activity, WeChatConfig.appId, true)
        try {
            if (api.registerApp(WeChatConfig.appId)) {
                val req = SendAuth.Req()
                // The scope asks for user info; state is a fixed string that WeChat returns with
                // its reply.
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_bind"
                //注册成功
                api.sendReq(req)
            }
        } catch (e: Exception) {
            LogUtil.reportException(e)
        }
    }

    fun fetchAccessToken(resp: SendAuth.Resp) {
        // The parser turns the raw reply into a WeChatAccessTokenModel and marks success according
        // to errcode.
        WeChatAccessTokenFetchTask(resp).query(this, WeChatTokenParser())
    }

    override fun onHttpSuccessResponse(type: Int, httpTaskName: String?, result: Any?) {
        if (listener != null) {
            val accessTokenModel = result as WeChatAccessTokenModel?
            if (accessTokenModel != null) {
                val authResult = AuthResult()
                authResult.userId = accessTokenModel.openid
                authResult.accessToken = accessTokenModel.access_token
                authResult.type = 13
                listener.onAuthSuccess(authResult)
            }
        }
    }

    override fun onHttpErrorResponse(type: Int, httpTaskName: String?, errorCode: Int, errorMessage: String?) {
        listener.onAuthFailed(errorMessage)
    }

    class WeChatTokenParser : HttpRequester {
        /**
         * Always sets code 200 and lets isSuccess carry the outcome. An errcode of 0 stores the
         * model as data, a nonzero errcode copies errmsg, and a null parse gives a fixed
         * network-error message. Fields that do not match the model are ignored through
         * IgnoreNotMatch.
         */
        override fun fetch(strJson: String, tag: String?, clazz: Class<*>?): ApiResponse {
            val apiResponse = ApiResponse()
            apiResponse.code = 200
            val response = JSON.parseObject(strJson, WeChatAccessTokenModel::class.java, Feature.IgnoreNotMatch)
            if (response != null && response.errcode == 0) {
                apiResponse.data = response
                apiResponse.isSuccess = true
            } else if (response != null) {
                apiResponse.errorMessage = response.errmsg
                apiResponse.isSuccess = false
            } else {
                apiResponse.errorMessage = "NetWork Error"
                apiResponse.isSuccess = false
            }
            return apiResponse
        }

        /**
         * Differs from fetchListAsync only in the boolean passed to HttpExecutor.enqueue: false
         * here, true there.
         */
        override fun fetchAsync(strJson: String, tag: String?, clazz: Class<*>?, listener: ResponseCallback) {
            HttpExecutor.enqueue(this, strJson, clazz, false, listener)
        }

        override fun fetchList(strJson: String, tag: String?, clazz: Class<*>?): ApiResponse? {
            return null
        }

        override fun fetchListAsync(strJson: String, tag: String?, clazz: Class<*>?, listener: ResponseCallback) {
            HttpExecutor.enqueue(this, strJson, clazz, true, listener)
        }
    }

    companion object {
        /**
         * Factory that LoginAuthManager calls for type 16, after it has checked that WeChat is
         * available.
         */
        fun create(activity: Activity?, listener: AuthListener): WeChatAuthHelper {
            return WeChatAuthHelper(activity, listener)
        }
    }
}
