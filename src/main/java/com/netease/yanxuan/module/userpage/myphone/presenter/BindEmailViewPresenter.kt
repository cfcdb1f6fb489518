/*
 * Drives the mail account binding screen. A click on the login button validates the account typed
 * into BindMailView and hands it to LoginAuthManager, which answers through onMailBind or
 * onMailNeedVerify. A bind result with status 1 saves the account names and closes the screen. A
 * status above 5 toasts a failure, and any other status opens ConflictInfoV2Activity with the
 * manager's operate task. LoginAuthManager is reset when the presenter is destroyed.
 */
package com.netease.yanxuan.module.userpage.myphone.presenter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import ext.clickEvent
import com.netease.libs.yxcommonbase.net.NetworkUtil
import com.netease.yanxuan.R
import com.netease.yanxuan.module.base.presenter.BasePresenter2
import com.netease.yanxuan.module.userpage.myphone.ConflictInfoV2Activity
import com.netease.yanxuan.module.userpage.myphone.model.ConflictPhoneModel
import com.netease.yanxuan.module.userpage.myphone.util.PhoneBindUtils
import com.netease.yanxuan.module.userpage.myphone.view.BindMailView
import app.util.ResourceUtil
import app.util.ToastUtils
import text.StringUtils2
import login3.LoginAuthManager
import toast.Toaster

class BindEmailViewPresenter(target: BindMailView) : BasePresenter2<BindMailView>(target), View.OnClickListener, LoginAuthManager.MailVerifyListener {
    override fun onDestroy() {
        super.onDestroy()
        LoginAuthManager.reset()
    }

    /**
     * 校验账号格式后发起邮箱账号绑定
     */
    fun login() {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.showToastByResId(R.string.network_unavailable)
            return
        }
        val account = target.account
        val password = target.password
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToastByResId(R.string.login_username_empty)
            return
        }
        // The account passes if it is in either email or mobile format, so the format error
        // appears only when both checks fail.
        if (!StringUtils2.isEmailFormat(account) && !StringUtils2.isMobileFormat(account)) {
            ToastUtils.showToastByResId(R.string.login_username_form_error)
            return
        }
        // The password is not checked here. The target's context must be an Activity for this
        // cast, and this presenter is passed as the listener that receives the result callbacks.
        LoginAuthManager.withActivity(target.context as Activity)
                .startThirdPartyAuth(account, password, 1, this)
    }

    fun loginClick() {
        target.clearAccountFocus()
        clickEvent(this, "click_mailaccountlinknew", "mailaccountlinknew") { }
        // Logs the click first, then runs the same network, empty and format checks as a direct
        // login() call.
        login()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.login_btn -> loginClick()
        }
    }

    override fun onMailBind(conflictPhoneModel: ConflictPhoneModel?) {
        // A null model is ignored, and the screen stays open.
        conflictPhoneModel ?: return
        if (conflictPhoneModel.status == 1) {
            Toaster.showText(ResourceUtil.getString2(R.string.binding_success))
            PhoneBindUtils.saveAccountNames(conflictPhoneModel.userName, conflictPhoneModel.aliasSsn)
            (target.context as FragmentActivity).finish()
        } else {
            // Status 0, negative values and 2 to 5 all take the conflict path; only values above 5
            // are reported as a plain failure.
            if (conflictPhoneModel.status > 5) {
                ToastUtils.showToast(ResourceUtil.getString2(R.string.binding_failed))
            } else {
                // The conflict screen receives the operate task kept by LoginAuthManager, and this
                // screen finishes right after starting it.
                conflictPhoneModel.operateTaskModel = LoginAuthManager.getOperateTask()
                ConflictInfoV2Activity.start(target.context, conflictPhoneModel)
                (target.context as FragmentActivity).finish()
            }
        }
    }

    override fun onMailNeedVerify() {
        target.showAccountError()
    }
}
