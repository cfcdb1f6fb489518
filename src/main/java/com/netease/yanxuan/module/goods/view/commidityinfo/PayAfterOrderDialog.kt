/*
 * A confirmation dialog that inflates its layout in onCreate and wires a close button and a
 * confirm button. Each button runs the matching callback from the caller and then dismisses the
 * dialog.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.content.Context
import android.os.Bundle
import android.view.View
import app.dialog.BaseDialog
import com.netease.yanxuan.R

class PayAfterOrderDialog(
    context: Context,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit
) : BaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_wx_payafterorders)

        findViewById<View>(R.id.close_button).setOnClickListener(::onCancelClicked)
        findViewById<View>(R.id.confirm_button).setOnClickListener(::onConfirmClicked)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCancelClicked(view: View) {
        // The callback runs before dismiss(), so it still runs while the dialog is showing.
        onCancel()
        dismiss()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onConfirmClicked(view: View) {
        onConfirm()
        dismiss()
    }
}
