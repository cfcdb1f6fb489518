/*
 * Shows a bottom sheet whose body is a Compose view held in a view binding, filled with operation
 * rows that dismiss the sheet when done. The binding is only created in onCreateDialog, so calls
 * that set content must come after that, and subclasses add their own setup through initView.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import app.dialog.DialogUtil
import app.dialog2.DialogUtils
import app.operation.Operation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.FragmentCommonBottomDialogBinding
import com.netease.talnolor.module.shortvideo.yxvideo.view.CommonBottomDialog

open class CommonBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * Reading this before onCreateDialog runs throws, since it is lateinit.
     */
    lateinit var viewBinding: FragmentCommonBottomDialogBinding

    fun setComposeContent(content: @Composable () -> Unit) {
        viewBinding.operationComposeView.setContent(content)
    }

    fun setOperations(operations: List<Operation>) {
        setComposeContent {
            CommonBottomDialog(
                operations = operations,
                onDismiss = { dismissAllowingStateLoss() }
            )
        }
    }

    /**
     * Same as setOperations, plus a cancel row that only dismisses the sheet.
     */
    fun setOperationsWithCancel(operations: List<Operation>) {
        setComposeContent {
            CommonBottomDialog(
                operations = operations,
                onDismiss = { dismissAllowingStateLoss() },
                cancelItem = Operation(text = "取消", onClick = { dismissAllowingStateLoss() })
            )
        }
    }

    /**
     * The alert cannot be closed by a touch outside or by back, so it ends only through its
     * buttons; it is returned so the caller can keep or close it.
     */
    fun showConfirmDialog(content: String, onConfirm: () -> Unit): AlertDialog {
        val dialog: AlertDialog =
            DialogUtil.createBuilder(context).setMessage(content).setCanceledOnTouchOutside(false).setCancelable(false)
                .setConfirmText("确认").setConfirmListener { _, _, _ ->
                    onConfirm.invoke()
                    true
                }.setCancelText("取消").createDialog()
        DialogUtils.showDialogSafely(dialog)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set here, before onCreateDialog builds the dialog, or it would not
        // apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        viewBinding = FragmentCommonBottomDialogBinding.inflate(LayoutInflater.from(context))
        // Runs after the binding exists but before it is attached, so subclasses can fill it
        // first.
        initView()
        dialog.setContentView(viewBinding.root)
        return dialog
    }

    open fun initView() {

    }
}
