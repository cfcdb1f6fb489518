/*
 * Starts a phone-binding conflict check and routes its result. bindPhone stores the activity,
 * source code and login result, and copies the request fields into an OperateTaskModel. It then
 * shows a cancelable progress dialog and sends a ConflictPhoneRequest with this object as its
 * callback. Each response callback first returns if the activity is finishing, then dismisses the
 * dialog. Errors show a toast, and a success tagged with the request's class name branches on the
 * returned status. The callbacks read state set in bindPhone, so bindPhone must run first, and
 * each later call overwrites that state.
 */
package app.login.flow

import android.app.Activity
import com.netease.hearttouch.hteventbus.EventBusManager
import app.http.request.ResponseCallback
import app.login.auth.LoginManager
import app.ui.dialog2.ProgressDialogUtil
import app.userpage.phone.request.ConflictPhoneRequest
import app.util3.ToastUtil2
import com.netease.talnolor.eventbus.MobileVerifyEvent
import com.netease.talnolor.httptask.login.LoginResultModel
import com.netease.yanxuan.module.userpage.myphone.ConflictPhoneActivity
import com.netease.yanxuan.module.userpage.myphone.model.ConflictPhoneModel
import com.netease.yanxuan.module.userpage.myphone.model.OperateTaskModel
import com.netease.yanxuan.module.userpage.myphone.util.PhoneBindUtils
import com.netease.yanxuan.module.userpage.security.activity.PayPwdSetActivity

internal class PhoneBindCallback : ResponseCallback {

    /**
     * Set only in bindPhone after the null and finishing checks pass; both response callbacks read
     * it, so they depend on an earlier bindPhone call that got that far.
     */
    private lateinit var mActivity: Activity

    /**
     * Snapshot of the bind arguments, attached to the conflict model when the flow moves on to
     * ConflictPhoneActivity.
     */
    private var mOperateTaskModel: OperateTaskModel? = null

    private var mLoginResultModel: LoginResultModel? = null

    private var mFrom = 0

    fun bindPhone(
        activity: Activity? = null,
        cookie: MutableList<String>,
        type: Int,
        bindType: Int,
        force: Int,
        from: Int,
        loginResultModel: LoginResultModel? = null
    ) {
        // A null or finishing activity ends the call before any state is stored or request sent,
        // so no progress dialog is shown.
        activity ?: return
        if (activity.isFinishing) return
        mActivity = activity
        mFrom = from
        mOperateTaskModel = OperateTaskModel().also {
            it.cookie = cookie
            it.type = type
            it.bindType = bindType
            it.force = force
            it.from = from
        }
        mLoginResultModel = loginResultModel
        ProgressDialogUtil.showProgressDialogCancelable(activity, true)
        ConflictPhoneRequest().apply {
            setCookies(cookie)
            setAliasType(type)
            setOpType(bindType)
            setForce(force)
            query(this@PhoneBindCallback)
        }
    }

    override fun onHttpErrorResponse(code: Int, tag: String?, errorCode: Int, errorMsg: String?) {
        if (mActivity.isFinishing) return
        ProgressDialogUtil.dismissProgressDialog(mActivity)
        // A null or empty server message falls back to the fixed failure toast.
        if (errorMsg.isNullOrEmpty()) {
            ToastUtil2.showShort("绑定失败")
        } else {
            ToastUtil2.showShort(errorMsg)
        }
    }

    override fun onHttpSuccessResponse(code: Int, tag: String?, data: Any?) {
        if (mActivity.isFinishing) return
        ProgressDialogUtil.dismissProgressDialog(mActivity)
        when (tag) {
            // Only a response tagged with the conflict request's class name is handled; any other
            // tag just closes the dialog.
            ConflictPhoneRequest::class.java.name -> {
                val bindResult = data as ConflictPhoneModel
                // Status 1 is success. Any other status up to 5, such as 0, 3 or -1, hands the
                // model with the saved bind fields to ConflictPhoneActivity and closes this
                // screen. Above 5, it only shows the failure toast and leaves the screen open.
                if (bindResult.status != 1) {
                    if (bindResult.status > 5) {
                        ToastUtil2.showShort("绑定失败")
                    } else {
                        bindResult.operateTaskModel = mOperateTaskModel
                        ConflictPhoneActivity.start(mActivity, bindResult)
                        mActivity.finish()
                    }
                } else {
                    //绑定成功，本地保存绑定信息
                    PhoneBindUtils.saveAccountNames(bindResult.userName, bindResult.aliasSsn)
                    // Present only when bindPhone received a login result, which is then reported
                    // as a completed login with type 4 and its own username.
                    mLoginResultModel?.let {
                        LoginManager.onLoginSucceeded(it, 4, it.username)
                    }
                    // Example: from 8 opens PayPwdSetActivity with 2, from 6 posts a
                    // MobileVerifyEvent carrying 6, and from 3 shows the success toast; every
                    // branch closes the activity.
                    if (mFrom == 8) {
                        PayPwdSetActivity.start(mActivity, 2, null, "验证身份")
                        mActivity.finish()
                    } else if (mFrom > 4) {
                        EventBusManager.getInstance().post(MobileVerifyEvent(0, "", mFrom))
                        mActivity.finish()
                    } else {
                        ToastUtil2.showShort("绑定成功")
                        mActivity.finish()
                    }
                }
            }

            else -> {}
        }
    }
}
