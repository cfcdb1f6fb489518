/*
 * Builds a dialog with a title from a SpmcMoneySaveVO, a RecyclerView list and a single confirm
 * button. The adapter, list height and style are inherited from ListDialogBuilder. setAlertInfo
 * must be called before createDialog, because the title is read from alertInfo.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderform.SpmcMoneySaveVO;

public class PayResultSaveMoneyAlertBuilder extends ListDialogBuilder {
    public SpmcMoneySaveVO alertInfo;

    public PayResultSaveMoneyAlertBuilder setAlertInfo(SpmcMoneySaveVO alertInfo) {
        this.alertInfo = alertInfo;
        return this;
    }

    public PayResultSaveMoneyAlertBuilder(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_pay_result_save_money_detail, null);
    }

    @Override
    public AlertDialog createDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, style);
        final View view = createView(context);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // When the created dialog has no window, createDialog returns null without running
        // initDialog, so callers must handle a null result.
        if (dialog.getWindow() == null) {
            return null;
        }
        initDialog(dialog);
        TextView title = view.findViewById(R.id.warn_title);
        title.setText(alertInfo.alertTitle);
        RecyclerView listView = view.findViewById(R.id.rv_dialog);
        ViewGroup.LayoutParams lp = listView.getLayoutParams();
        // The list gets a fixed height of listHeight, whatever its content size.
        lp.height = listHeight;
        listView.setLayoutParams(lp);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter);
        Button confirm = view.findViewById(R.id.super_mem_single_btn);
        confirm.setOnClickListener(v -> {
            onConfirmClick(dialog, v);
        });
        return dialog;
    }

    private void onConfirmClick(AlertDialog dialog, View v) {
        // A null confirmListener means the button always closes the dialog. Otherwise the dialog
        // closes only when the listener returns true.
        boolean autoDismiss = confirmListener == null || confirmListener.onDialogClick(dialog, v.getId(), clickCode);
        if (autoDismiss) {
            dialog.dismiss();
        }
    }


}
