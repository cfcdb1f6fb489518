/*
 * A confirmation dialog that cannot be cancelled and asks the user to type a promise phrase before
 * an account bind starts. loadData logs a show event and fills in the description. It also
 * installs a text watcher that swaps a right or wrong icon as the user types, and sets up the 确定
 * button. The button logs a click, checks the input again and, on a match, calls
 * UserAccountOperateUtil's startBind or doBind before dismissing. loadData needs mBindingContainer
 * from initViews and returns the dialog so calls can be chained.
 */
package com.netease.yanxuan.module.userpage.myphone.view

import android.app.Activity
import android.text.Editable
import androidx.core.content.ContextCompat
import app.account.UserSession
import app.util.ToastUtils
import ext.clickEvent
import ext.showEvent
import com.netease.epay.sdk.base.simpleimpl.SimpleTextWatcher
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.DialogMediumRiskConfirmContentBinding
import com.netease.yanxuan.module.userpage.myphone.model.ConflictPhoneModel
import com.netease.yanxuan.module.userpage.myphone.util.PhoneBindUtils
import com.netease.yanxuan.module.userpage.myphone.util.UserAccountOperateUtil
import ui.dialog.BaseAlertDialog

class MediumRiskConfirmDialog(context: Activity) : BaseAlertDialog(context) {
    /**
     * lateinit: reading this before initViews has run throws UninitializedPropertyAccessException.
     */
    lateinit var mBindingContainer: DialogMediumRiskConfirmContentBinding
    override fun initViews() {
        mBindingContainer = DialogMediumRiskConfirmContentBinding.inflate(layoutInflater)
        addContent(mBindingContainer.root)
        // Back presses and taps outside do not close the dialog; this code calls dismiss only
        // after a matching input.
        setCancelable(false)
    }

    /**
     * encryptCookie reaches only the doBind calls; the startBind path never receives it.
     */
    fun loadData(mConflictPhoneModel: ConflictPhoneModel, encryptCookie: String?): MediumRiskConfirmDialog {
        showEvent("show_accountconflict_confirmationpopup", "accountconflict") {}

        mBindingContainer.tvDesc.text = mConflictPhoneModel.userContentPopVO?.content
        // Read once per loadData call. If it is null, no input string can equal it, so the icon
        // stays wrong and every confirm shows the toast.
        val promiseContent = mConflictPhoneModel.userContentPopVO?.promiseContent
        mBindingContainer.editConfirm.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val inputStr = mBindingContainer.editConfirm.text.toString()
                // The input also matches when 帐 is typed instead of 账
                if (promiseContent == inputStr || promiseContent == inputStr.replace("帐", "账")) {
                    mBindingContainer.ivStatus.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_right))
                } else {
                    mBindingContainer.ivStatus.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_wrong))
                }
            }
        })
        setPositiveButton("确定") {
            // The click is logged before validation, so failed attempts are counted as well.
            clickEvent("click_accountconflict_confirmationpopup", "accountconflict") {
                putSafely("label", "2-确认")
            }
            val inputStr = mBindingContainer.editConfirm.text.toString()
            // The check is repeated here because the watcher only changes the icon and does not
            // block the button.
            if (promiseContent == inputStr || promiseContent == inputStr.replace("帐", "账")) {
                // startBind runs only when loginResultModel is non-null, bindType is 3 and the
                // conflict code derived from type equals the current login type. Every other case
                // calls doBind with null and encryptCookie. For example, bindType 3 with a
                // different login type still goes to doBind.
                if (mConflictPhoneModel.loginResultModel != null) {
                    if (mConflictPhoneModel.operateTaskModel?.bindType == 3) {
                        // The !! here and in the arguments below throw NullPointerException if
                        // operateTaskModel or the field being read is null.
                        val conflictCode = PhoneBindUtils.toConflictCode(mConflictPhoneModel.operateTaskModel?.type!!)
                        if (conflictCode == UserSession.getLoginType()) {
                            UserAccountOperateUtil().startBind(activity,
                                mConflictPhoneModel.operateTaskModel?.cookie!!,
                                mConflictPhoneModel.operateTaskModel?.type!!,
                                mConflictPhoneModel.operateTaskModel?.bindType!!,
                                1,
                                mConflictPhoneModel.operateTaskModel?.from!!,
                                mConflictPhoneModel.loginResultModel)
                        } else {
                            UserAccountOperateUtil().doBind(activity,
                                mConflictPhoneModel.operateTaskModel?.cookie!!,
                                mConflictPhoneModel.operateTaskModel?.type!!,
                                mConflictPhoneModel.operateTaskModel?.bindType!!,
                                1,
                                mConflictPhoneModel.operateTaskModel?.from!!,
                                null,
                                encryptCookie)
                        }
                    } else {
                        UserAccountOperateUtil().doBind(activity,
                            mConflictPhoneModel.operateTaskModel?.cookie!!,
                            mConflictPhoneModel.operateTaskModel?.type!!,
                            mConflictPhoneModel.operateTaskModel?.bindType!!,
                            1,
                            mConflictPhoneModel.operateTaskModel?.from!!,
                            null,
                            encryptCookie)
                    }
                } else {
                    UserAccountOperateUtil().doBind(activity,
                        mConflictPhoneModel.operateTaskModel?.cookie!!,
                        mConflictPhoneModel.operateTaskModel?.type!!,
                        mConflictPhoneModel.operateTaskModel?.bindType!!,
                        1,
                        mConflictPhoneModel.operateTaskModel?.from!!,
                        null,
                        encryptCookie)
                }

                // Runs right after the bind call returns; this code does not look at any result
                // from that call before closing the dialog.
                dismiss()
            } else {
                // A mismatch keeps the dialog open, so the user can correct the input and tap
                // again.
                ToastUtils.showToast("未输入正确关键字")
            }
        }

        // Returning the dialog lets the caller chain another call, such as show(), directly onto
        // loadData.
        return this
    }
}
