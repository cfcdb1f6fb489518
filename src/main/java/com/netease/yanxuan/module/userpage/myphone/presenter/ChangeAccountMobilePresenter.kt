/*
 * Presenter for ChangeAccountMobileActivity that reacts to VerifyUsMobileView's verification
 * callbacks. It shows a loading dialog when verification starts and hides it on success or
 * failure. On success during the verify-bind step, it switches the activity to the re-bind step.
 * The step starts at 0 and is set through init, which must run before the callbacks arrive.
 */
package com.netease.yanxuan.module.userpage.myphone.presenter

import app.dialog.LoadingDialogHelper
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter
import com.netease.yanxuan.module.userpage.myphone.ChangeAccountMobileActivity
import com.netease.yanxuan.module.userpage.myphone.view.VerifyUsMobileView

class ChangeAccountMobilePresenter(target: ChangeAccountMobileActivity) : BaseActivityPresenter<ChangeAccountMobileActivity>(target), VerifyUsMobileView.VerifyMobileCallback {
    fun init(bindMobileStep: Int) {
        mBindStep = bindMobileStep
    }

    override fun onHttpErrorResponse(errorCode: Int, msg: String?, httpResponseCode: Int, kind: String?) {}
    override fun onHttpSuccessResponse(code: Int, httpTaskName: String, data: Any?) {}

    /*-----------------以下接口回调用于验证手机流程------------------*/
    override fun onStartVerifyMobile(mobile: String?): Boolean {
        LoadingDialogHelper.show(target, true)
        return false
    }

    override fun onVerifyMobileSuccess(do_flag: Any?, token: String?): Boolean {
        LoadingDialogHelper.dismiss(target)
        // Returns false after switching modes in the verify-bind step, and true for any other
        // step; the value goes back to VerifyUsMobileView.
        return if (mBindStep == ChangeAccountMobileActivity.bindMobileStepVerifyBind) {
            target.switchMode(ChangeAccountMobileActivity.bindMobileStepReBind)
            false
        } else true
    }

    fun onVerifyMobileFailure(errorCode: Int, errorMsg: String?, kind: String?): Boolean {
        LoadingDialogHelper.dismiss(target)
        return false
    }

    /*-----------------以上接口回调用于验证手机流程------------------*/
    private var mBindStep = 0
}
