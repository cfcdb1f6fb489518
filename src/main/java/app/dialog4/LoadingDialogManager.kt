package app.dialog4

import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity

import com.netease.yanxuan.module.pay.dialog.BigLoadingDialog

object LoadingDialogManager {
    private var dialog: BigLoadingDialog? = null

    fun show(
        activity: FragmentActivity,
        @DrawableRes bgResId: Int?,
        @DrawableRes iconResId: Int?,
        text: String?
    ) {
        // Only the latest dialog is kept; an earlier one is dismissed before showing again.
        dialog?.dismiss()
        dialog = BigLoadingDialog(bgResId, iconResId, text)
        dialog?.show(activity.supportFragmentManager, "")
    }

    fun dismiss() {
        // No-op when show was never called.
        dialog?.dismiss()
    }
}
