/*
 * A LinearLayout for SMS mobile verification that inflates the bind-mobile layout and hands its
 * inputs and buttons to a MobileVerifyPresenter built around this view. The view holds two pieces
 * of state: a frozen number and whether the mobile field is enabled, which together decide what
 * mobileNumber returns. Window attach and detach clear and reset the presenter. setModel and the
 * callback setter only forward to the presenter.
 */
package com.netease.yanxuan.module.userpage.myphone.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.netease.yanxuan.R
import app.filter4.InputFilterUtil
import text.StringUtils2
import verify.MobileVerifyPresenter

/**
 * <p> 手机短信验证View </p>
 */
open class VerifyUsMobileView : LinearLayout {
    /**
     * Mode values for setModel, which passes them on unchanged to the presenter.
     */
    companion object {
        val MODE_VERIFY_CODE: Int = 2
        val MODE_MOBILE_INPUT: Int = 1
    }

    /*视图*/
    lateinit var mEdtMobile: EditText
    lateinit var mBtnGetVerifiedCode: Button
    lateinit var mEdtVerifiedCode: EditText
    lateinit var mBtnConfirm: Button

    /**
     * inflate with attachToRoot true returns the root, so this holds the view itself.
     */
    var mContentView: View? = null
    internal var presenter: MobileVerifyPresenter? = null

    /*冻结中的手机号*/
    var mFrozenMobileNumber: String? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    /**
     * Subclasses that override this must assign every lateinit view before use; bindListeners runs
     * last, after all four are found.
     */
    open fun initView(context: Context) {
        presenter = MobileVerifyPresenter(this)
        orientation = VERTICAL
        mContentView = LayoutInflater.from(context).inflate(R.layout.view_bind_mobile, this, true)
        mEdtMobile = mContentView!!.findViewById<View>(R.id.edit_mobile) as EditText
        mBtnGetVerifiedCode = mContentView!!.findViewById<View>(R.id.btn_get_verify_code) as Button
        mEdtVerifiedCode = mContentView!!.findViewById<View>(R.id.edit_verify_code) as EditText
        mBtnConfirm = mContentView!!.findViewById<View>(R.id.btn_verify_code_confirm) as Button
        mEdtMobile.background = null
        mEdtVerifiedCode.background = null
        // 手机号输入最多 11 位
        InputFilterUtil.applyMaxLength(mEdtMobile, 11)
        presenter!!.bindListeners()
    }

    /**
     * 设置冻结的手机号码
     */
    fun bindFrozenMobile(frozenMobile: String?): Boolean {
        // Empty or invalid input returns false and leaves the field and frozen number unchanged.
        if (TextUtils.isEmpty(frozenMobile)) {
            return false
        }
        if (!StringUtils2.isValidMobile(frozenMobile)) {
            return false
        }
        // A disabled field marks the number as frozen, so mobileNumber returns the raw stored
        // value instead of the formatted text shown.
        if (mEdtMobile.isEnabled) {
            mEdtMobile.isEnabled = false
        }
        mFrozenMobileNumber = frozenMobile
        mEdtMobile.setText(StringUtils2.formatMobile(frozenMobile))
        return true
    }

    /**
     * 清理输入框
     */
    fun clearInputs() {
        // Undoes bindFrozenMobile so mobileNumber reads the edit text again.
        if (!mEdtMobile.isEnabled) {
            mEdtMobile.isEnabled = true
        }
        mFrozenMobileNumber = null
        mEdtMobile.setText("")
        mEdtVerifiedCode.setText("")
    }

    /**
     * Enabled gives the text trimmed of characters up to space, e.g. " 123 " → "123"; disabled
     * with no frozen number gives null.
     */
    val mobileNumber: String?
        get() {
            if (mEdtMobile.isEnabled) {
                return mEdtMobile.text.toString().trim { it <= ' ' }
            }
            return mFrozenMobileNumber
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each re-attach starts from a cleared presenter state, and each detach resets it.
        presenter?.clearState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter?.reset()
    }

    /**
     * 设置视图的模式
     */
    fun setModel(mode: Int, enable: Boolean, mobile: String = "") {
        // mobile defaults to "" when omitted.
        presenter!!.updateState(mode, enable, mobile)
    }

    /*回调接口*/
    interface VerifyMobileCallback {
        fun onStartVerifyMobile(mobile: String): Boolean
        fun onVerifyMobileSuccess(verifyData: Any?, mobile: String): Boolean
    }

    /**
     * 设置回调
     */
    fun setOnVerifyMobileCallback(callback: VerifyMobileCallback?) {
        presenter!!.setOnVerifyListener(callback)
    }
}
