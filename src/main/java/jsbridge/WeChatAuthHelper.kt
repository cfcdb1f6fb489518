package jsbridge

import android.app.Activity
import app.login3.AuthListener
import com.netease.talnolor.common.util.LogUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import wechat.WeChatConfig
import login3.WeChatAuthHelper as LoginWeChatAuth

/**
 * The web page's WeChat authorization (its weixinAuth native call): asks WeChat for a code under
 * the state "wechat_auth", which WXEntryActivity hands back to authCallBack; the code becomes the
 * openid and access token as the sign-in's WeChat authenticator turns it, for the bound listener.
 */
object WeChatAuthHelper {
    private var activity: Activity? = null
    private var authenticator: LoginWeChatAuth? = null

    @JvmStatic
    fun bind(activity: Activity?, listener: AuthListener) {
        this.activity = activity
        authenticator = LoginWeChatAuth(activity, listener)
    }

    @JvmStatic
    fun startAuth() {
        // If registerApp returns false, no request is sent and the listener is never called.
        val api = WXAPIFactory.createWXAPI(activity, WeChatConfig.appId, true)
        try {
            if (api.registerApp(WeChatConfig.appId)) {
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wechat_auth"
                api.sendReq(req)
            }
        } catch (e: Exception) {
            LogUtil.reportException(e)
        }
    }

    @JvmStatic
    fun authCallBack(resp: Any?) {
        authenticator?.authCallBack(resp)
    }

    @JvmStatic
    fun release() {
        activity = null
        authenticator = null
    }
}
