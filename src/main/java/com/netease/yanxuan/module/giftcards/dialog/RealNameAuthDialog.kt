/*
 * Collects a name and an ID number in a dialog, checks them locally, sends a real-name
 * authentication request and reports the outcome to the BooleanCallback passed in. A confirm click
 * validates the input, then runs auth in the host activity's lifecycleScope. auth shows a loading
 * indicator and awaits the request. On success, or on a RequestException, it hides the loading
 * indicator, calls result.onResult once and dismisses the dialog. The context must be a
 * FragmentActivity, because it is cast when the dialog is built.
 */
package com.netease.yanxuan.module.giftcards.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import giftcard2.BooleanCallback
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.DialogAuthenticationBinding
import com.netease.talnolor.http.RequestException
import com.netease.talnolor.http.await
import app.dialog.BaseDialog
import app.dialog.LoadingDialogHelper
import giftcard.RealNameAuthRequest
import kotlinx.coroutines.launch
import app.network.ErrorHandler
import text.IdCardTransformationMethod
import toast.Toaster
import app.util.KeyboardUtil
import app.util.ToastUtils

class RealNameAuthDialog(
    context: Context,
    private val result: BooleanCallback
) : BaseDialog(context) {
    /**
     * The cast throws ClassCastException for any other Context; the activity supplies the
     * coroutine scope and hosts the loading dialog.
     */
    private val activity = context as FragmentActivity

    /**
     * Assigned in onCreate, so touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogAuthenticationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        KeyboardUtil.showKeyboard(binding.tvNameAuthInputName, false, 500)
        val inputTextWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.confirmBtn.isEnabled =
                    binding.tvNameAuthInputName.text.isNotEmpty() && binding.tvNameAuthInputIdCard.text.length == 18
            }
        }

        binding.tvNameAuthInputIdCard.transformationMethod = IdCardTransformationMethod()
        binding.confirmBtn.setOnClickListener { onConfirmClick(it) }
        binding.cancelBtn.setOnClickListener { onCancelClick(it) }
    }

    /**
     * Checks run in order (name, empty ID, ID length) and stop at the first failure with its own
     * toast; for example, a 17-character ID passes the empty check and stops at the length check.
     */
    fun onConfirmClick(view: View) {
        val name: String = binding.tvNameAuthInputName.text.toString()
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToastByResId(R.string.real_name_no_name)
            return
        }
        val idCard: String = binding.tvNameAuthInputIdCard.text.toString()
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showToastByResId(R.string.real_name_no_id_card)
            return
        }
        val RIGHT_ID_CARD_LENGTH = 18
        if (idCard.length != RIGHT_ID_CARD_LENGTH) {
            ToastUtils.showToastByResId(R.string.real_name_id_card_correct)
            return
        }
        // Runs in the activity's scope rather than the dialog's, so the request is cancelled only
        // when the activity's lifecycle ends.
        activity.lifecycleScope.launch {
            auth(name, idCard)
        }
    }

    fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Every handled path hides the loading indicator before reporting and dismissing, so no
     * spinner is left over the closed dialog.
     */
    suspend fun auth(name: String, idCard: String) {

        LoadingDialogHelper.showLoading(activity, false)
        try {
            RealNameAuthRequest(name, 0, idCard).await<Any>()
            LoadingDialogHelper.hideLoading(activity)
            result.onResult(true)
            Toaster.showResId(R.string.real_name_auth_success)
            dismiss()
        } catch (e: RequestException) {
            LoadingDialogHelper.hideLoading(activity)
            // Code 661 reports false and 662 reports true, and both show the server message as a
            // plain toast; any other code reports false and passes the code and message to
            // ErrorHandler.
            when (e.code) {
                661 -> {
                    result.onResult(false)
                    ToastUtils.showToast(e.errorMsg)
                    dismiss()
                }
                662 -> {
                    result.onResult(true)
                    ToastUtils.showToast(e.errorMsg)
                    dismiss()
                }
                else -> {
                    result.onResult(false)
                    ErrorHandler.showErrorCode(e.code, e.errorMsg)
                    dismiss()
                }
            }
        }
    }
}
