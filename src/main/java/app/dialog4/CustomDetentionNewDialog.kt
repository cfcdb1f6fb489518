/*
 * Builds the retention dialog with the new layout, filling the savings label, the formatted saved
 * amount and both button texts from OrderRetainVO. The continue button reports to rightListener
 * and the give-up button to leftListener. Each listener decides whether the dialog closes.
 * createDialog must run before binding is read.
 */
package app.dialog4

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog

import app.dialog2.DialogUtils
import app.dialog3.BaseAlertBuilder
import app.util.NumberUtil

import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.DialogListCustomDetentionStyleNewBinding
import com.netease.talnolor.httptask.orderpay.OrderRetainVO

/**
 * 新样式的挽留弹窗
 */
internal class CustomDetentionNewDialog(
    context: Context,
    private val model: OrderRetainVO,
    private val leftListener: DialogUtils.DialogClickListener,
    private val rightListener: DialogUtils.DialogClickListener,
) : BaseAlertBuilder<CustomDetentionNewDialog>(context) {
    /**
     * Assigned only inside createDialog; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogListCustomDetentionStyleNewBinding

    fun createView(context: Context): View {
        // Inflated with no parent, so layout attributes on the layout's root element are not
        // applied.
        return LayoutInflater.from(context).inflate(R.layout.dialog_list_custom_detention_style_new, null)
    }

    override fun createDialog(): AlertDialog {
        val builder = AlertDialog.Builder(
            context,
            com.qiyukf.unicorn.R.style.alert_dialog
        )
        binding =  DialogListCustomDetentionStyleNewBinding.bind(createView(context = context))
        builder.setView(binding.root)
        val dialog = builder.create()
        initDialog(dialog)

        binding.saveMoneyDesc.text = "本单已省"
        // A null saveMoney is shown as the formatted 0.0 instead of an empty field.
        binding.saveValue.text = NumberUtil.formatDouble(model.saveMoney ?: 0.0,2)
        binding.continuePay.text = model.continueBtn
        binding.giveUpPay.text = model.cancelBtn

        binding.continuePay.setOnClickListener {
            // The dialog closes only when the listener returns true; the listener gets the clicked
            // view's id and 0 as its third argument.
            if (rightListener.onDialogClick(dialog, it.id, 0)) {
                dialog.dismiss()
            }
        }
        binding.giveUpPay.setOnClickListener {
            if (leftListener.onDialogClick(dialog, it.id, 0)) {
                dialog.dismiss()
            }
        }
        return dialog
    }
}
