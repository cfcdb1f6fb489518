/*
 * Builds a refund-detention dialog from a FirstOrderRefundVO, with two buttons that each report to
 * their own listener. createDialog inflates the layout, binds it, creates the AlertDialog and runs
 * initDialog, then fills the texts. The constructor must receive a non-null refundInfo, because
 * every text is read from it. A button click closes the dialog only when its listener exists and
 * returns true. With no listener the dialog stays open.
 */
package app.dialog3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.databinding.DialogOrderDetailCancelDetentionDialogInfoBinding;
import com.netease.talnolor.neimodel.FirstOrderRefundVO;
import com.qiyukf.unicorn.R;

import app.dialog2.DialogUtils;

public class CancelDetentionAlertBuilder extends BaseAlertBuilder<CancelDetentionAlertBuilder> {

    public DialogOrderDetailCancelDetentionDialogInfoBinding binding;
    public DialogUtils.DialogClickListener leftClickListener;
    public DialogUtils.DialogClickListener rightClickListener;
    public FirstOrderRefundVO refundInfo;

    public CancelDetentionAlertBuilder(Context context, FirstOrderRefundVO refundInfo, DialogUtils.DialogClickListener leftClickListener, DialogUtils.DialogClickListener rightClickListener) {
        super(context);
        this.refundInfo = refundInfo;
        this.leftClickListener = leftClickListener;
        this.rightClickListener = rightClickListener;
    }

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View bindingView = inflateContentView(context);
        // The binding field is replaced on each createDialog call, so it always refers to the most
        // recently built dialog.
        binding = DialogOrderDetailCancelDetentionDialogInfoBinding.bind(bindingView);
        builder.setView(bindingView);
        final AlertDialog dialog = builder.create();
        initDialog(dialog);


        binding.fullRefundTitle.setText(refundInfo.title);
        binding.refundAmount.setText(refundInfo.cancelOrderTip);
        // An empty or null bottomDesc hides the line with INVISIBLE, not GONE, so the layout keeps
        // its space.
        if (!TextUtils.isEmpty(refundInfo.bottomDesc)) {
            binding.refundAmountDesc.setVisibility(View.VISIBLE);
            binding.refundAmountDesc.setText(refundInfo.bottomDesc);
        } else {
            binding.refundAmountDesc.setVisibility(View.INVISIBLE);
        }
        binding.fullRefundLeftBtn.setText(refundInfo.leftBtnDesc);
        binding.fullRefundRightBtn.setText(refundInfo.rightBtnDesc);
        binding.fullRefundLeftBtn.setOnClickListener(v -> {
            onLeftClick(dialog, v);
        });
        binding.fullRefundRightBtn.setOnClickListener(v -> {
            onRightClick(dialog, v);
        });





        return dialog;
    }

    private void onLeftClick(AlertDialog dialog, View v) {
        // The left button passes 0 as the third argument. The right button passes 1, so one
        // listener can tell the two apart.
        if (leftClickListener != null && leftClickListener.onDialogClick(dialog, v.getId(), 0)) {
            dialog.dismiss();
        }
    }

    private void onRightClick(AlertDialog dialog, View v) {
        if (rightClickListener != null && rightClickListener.onDialogClick(dialog, v.getId(), 1)) {
            dialog.dismiss();
        }
    }

    public View inflateContentView(Context context) {
        // The view is inflated with no parent and is attached to the dialog through setView.
        return LayoutInflater.from(context).inflate(com.netease.yanxuan.R.layout.dialog_order_detail_cancel_detention_dialog_info, null);
    }
}
