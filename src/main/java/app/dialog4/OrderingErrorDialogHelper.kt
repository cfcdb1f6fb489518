/*
 * Shows a left-aligned error dialog for an ordering failure, built from OrderingErrorDialogModel.
 * Each button hands its own side's scheme and the model's type to the matching caller callback.
 */
package app.dialog4

import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import app.dialog.DialogUtil
import app.util.ResourceUtil

import com.netease.yanxuan.R
import com.netease.talnolor.httptask.orderpay.OrderingErrorDialogModel

class OrderingErrorDialogHelper {
    fun show(
        target: AppCompatActivity,
        model: OrderingErrorDialogModel,
        leftBtnCallback: (
            scheme: String?,
            orderControlType: Int
        ) -> Unit,
        rightBtnCallback: (
            scheme: String?,
            orderControlType: Int
        ) -> Unit,
    ) {
        // The title row is hidden when the title is null or empty, and touches outside do not
        // cancel, so the user must pick a button.
        DialogUtil
            .createLeftTitleBuilder(target)
            .setTitle(model.title)
            .setVisibility(
                if (TextUtils.isEmpty(model.title)) View.GONE
                else View.VISIBLE
            )
            .setContent(model.content)
            .setGravity(Gravity.LEFT)
            .setClickCode(0)
            .setCancelText(model.leftBtnName)
            .setCancelListener { _, _, _ ->
                leftBtnCallback(model.leftBtnScheme, model.type)
                // Both listeners ignore their three arguments and return true in every case,
                // passing only model data on.
                return@setCancelListener true
            }
            .setConfirmText(model.rightBtnName)
            .setConfirmColor(ResourceUtil.getColor(R.color.yx_new_red))
            .setConfirmListener { _, _, _ ->
                rightBtnCallback(model.rightBtnScheme, model.type)
                return@setConfirmListener true
            }
            .setCanceledOnTouchOutside(false)
            .setHideConfirm(false)
            .buildAndShow()
    }
}
