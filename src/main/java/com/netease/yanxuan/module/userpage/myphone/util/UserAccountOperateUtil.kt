/*
 * Sends an OperateConflictPhoneRequest for an account bind and handles the result as that
 * request's HttpCallback. doBind stores the activity, the origin code and an OperateTaskModel
 * built from its arguments, then shows a loading dialog and queries. Each callback dismisses the
 * dialog unless the activity is already finishing. Status 1 saves the account names, completes any
 * pending login and branches on operateFrom. Statuses above 5 toast a failure, and any other
 * status opens ConflictInfoV2Activity with the stored task. Each doBind overwrites the shared
 * fields.
 */
package com.netease.yanxuan.module.userpage.myphone.util

import android.app.Activity
import app.dialog.LoadingDialogHelper
import app.util.ResourceUtil
import app.util.ToastUtils
import app.userpage.myphone.OperateConflictPhoneRequest
import com.netease.hearttouch.hteventbus.EventBusManager
import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.yanxuan.R
import com.netease.talnolor.eventbus.MobileVerifyEvent
import com.netease.talnolor.httptask.login.LoginResultModel
import com.netease.yanxuan.module.login.association.AssociateMobileActivity
import com.netease.yanxuan.module.login.association.BindingSuccessModel
import com.netease.yanxuan.module.login.thirdpartlogin.LoginResultProcessUtils
import com.netease.yanxuan.module.userpage.myphone.ConflictInfoV2Activity
import com.netease.yanxuan.module.userpage.myphone.model.ConflictPhoneModel
import com.netease.yanxuan.module.userpage.myphone.model.OperateTaskModel
import com.netease.yanxuan.module.userpage.security.activity.PayPwdSetActivity

/**
 * 发起账号绑定请求，并按结果处理绑定成功或冲突流程
 */
class UserAccountOperateUtil : HttpCallback {
    /**
     * doBind must run before any callback, because both callbacks read this lateinit field.
     */
    lateinit var mActivity: Activity
    var operateFrom = 0
    var operateTask: OperateTaskModel? = null
    private var loginResult: LoginResultModel? = null
    private var source: String? = null

    fun startBind(activity: Activity?, cookie: List<String>, type: Int, opType: Int, force: Int, from: Int, result: LoginResultModel?) {
        // Same as doBind, but with no extra cookie source.
        doBind(activity, cookie, type, opType, force, from, result,null)
    }

    fun doBind(activity: Activity?, cookie: List<String>, type: Int, opType: Int, force: Int, from: Int, result: LoginResultModel?, source: String?) {
        // A null or finishing activity stops the call before any field changes.
        if (activity == null || activity.isFinishing) {
            return
        }
        this.mActivity = activity
        operateFrom = from
        // The task is kept so that a conflict result can pass these same parameters to
        // ConflictInfoV2Activity.
        val taskModel = OperateTaskModel()
        taskModel.cookie = cookie
        operateTask = taskModel
        operateTask?.type = type
        operateTask?.bindType = opType
        operateTask?.force = force
        operateTask?.from = from
        loginResult = result
        LoadingDialogHelper.show(activity, true)
        val request = OperateConflictPhoneRequest()
        // Only a non-null source replaces the stored one and is added to the request as an
        // additional cookie.
        if (source != null) {
            this.source = source
            request.setAdditionalCookie(this.source!!)

        }
        request.setCookieList(cookie)
        request.setAliasType(type)
        request.setOpType(opType)
        request.setForce(force)
        request.query(this)
    }

    override fun onHttpErrorResponse(msgId: Int, tag: String?, errorCode: Int, errorMsg: String?) {
        if (mActivity.isFinishing) {
            return
        }
        LoadingDialogHelper.dismiss(mActivity)
        // With no server message, the generic binding-failed text is shown; otherwise the server's
        // message is toasted as it is.
        if (errorMsg.isNullOrEmpty()) {
            ToastUtils.showToast(ResourceUtil.getString2(R.string.binding_failed))
        } else {
            ToastUtils.showToast(errorMsg)
        }
    }

    override fun onHttpSuccessResponse(code: Int, httpTaskName: String?, data: Any?) {
        if (mActivity.isFinishing) {
            return
        }
        LoadingDialogHelper.dismiss(mActivity)
        // A response from any other request only dismisses the dialog.
        if (httpTaskName == OperateConflictPhoneRequest::class.java.name) {
            val conflictPhoneModel = data as ConflictPhoneModel
            if (conflictPhoneModel.status == 1) {
                PhoneBindUtils.saveAccountNames(conflictPhoneModel.userName, conflictPhoneModel.aliasSsn)
                // A login result passed to startBind or doBind completes that login with 4 and its
                // username before any screen changes.
                if (loginResult != null) {
                    LoginResultProcessUtils.onLoginSuccess(loginResult, 4, loginResult?.username)
                }
                // For operateFrom 9 the pay password screen opens. Inside ConflictInfoV2Activity
                // the opening waits for the bindingSuccess callback; elsewhere it starts at once
                // and the activity finishes.
                if (operateFrom == 9) {
                    if (mActivity is ConflictInfoV2Activity) {
                        (mActivity as ConflictInfoV2Activity).bindingSuccess(conflictPhoneModel) {
                            PayPwdSetActivity.start(mActivity, 2, null, "验证身份")
                        }
                    } else {
                        PayPwdSetActivity.start(mActivity, 2, null, "验证身份")
                        mActivity.finish()
                    }
                } else if (operateFrom == 4) {
                    if (mActivity is ConflictInfoV2Activity) {
                        (mActivity as ConflictInfoV2Activity).bindingSuccess(conflictPhoneModel) { EventBusManager.getInstance().post(MobileVerifyEvent(0, "", operateFrom)) }
                    } else {
                        EventBusManager.getInstance().post(MobileVerifyEvent(0, "", operateFrom))
                        mActivity.finish()
                    }
                } else {
                    // Other origins toast success. ConflictInfoV2Activity and
                    // AssociateMobileActivity also get a BindingSuccessModel event, and only other
                    // activities are finished here.
                    ToastUtils.showToast(ResourceUtil.getString2(R.string.binding_success))
                    if (mActivity is ConflictInfoV2Activity) {
                        (mActivity as ConflictInfoV2Activity).bindingSuccess(conflictPhoneModel){

                        }
                        EventBusManager.getInstance().post(BindingSuccessModel())
                    } else if (mActivity is AssociateMobileActivity) {
                        EventBusManager.getInstance().post(BindingSuccessModel())
                    } else {
                        mActivity.finish()
                    }
                }
            } else {
                // Status 0, negative values and 2 to 5 take the conflict path; only values above 5
                // count as a plain failure.
                if (conflictPhoneModel.status > 5) {
                    ToastUtils.showToast(ResourceUtil.getString2(R.string.binding_failed))
                } else {
                    conflictPhoneModel.operateTaskModel = operateTask
                    // The source is forwarded only when one was given, which selects the start
                    // overload that takes it.
                    if (source != null) {
                        ConflictInfoV2Activity.start(mActivity, conflictPhoneModel, operateFrom, source)
                    } else {
                        ConflictInfoV2Activity.start(mActivity, conflictPhoneModel, operateFrom)
                    }
                    // AssociateMobileActivity stays open under the conflict screen; any other
                    // calling activity is closed.
                    if (mActivity !is AssociateMobileActivity) {
                        mActivity.finish()
                    }
                }
            }
        }
    }
}
