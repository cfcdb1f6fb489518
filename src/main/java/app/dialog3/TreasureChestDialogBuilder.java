/*
 * Builds a dialog with an open and a close button. Close always dismisses, while open only
 * notifies the listener given to the constructor and leaves any dismissing to it.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.dialog2.DialogUtils;

import com.qiyukf.unicorn.R;

/**
 * 支付完成-宝箱
 */
public class TreasureChestDialogBuilder extends BaseAlertBuilder<TreasureChestDialogBuilder> {

    public DialogUtils.DialogClickListener listener;

    /**
     * Reassigned on each createDialog call, so these point at the views of the most recently built
     * dialog.
     */
    public TextView openButton;
    public TextView closeButton;

    public String message;

    public TreasureChestDialogBuilder(Context context, String message, DialogUtils.DialogClickListener listener) {
        super(context);
        this.message = message;
        this.listener = listener;
    }

    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(com.netease.yanxuan.R.layout.dialog_treasure_chest, null);
    }

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context, R.style.alert_dialog);
        View inflate = createView(this.context);
        builder.setView(inflate);
        final AlertDialog create = builder.create();
        initDialog(create);
        openButton = (TextView) inflate.findViewById(com.netease.yanxuan.R.id.pay_complete_box_open);
        closeButton = (TextView) inflate.findViewById(com.netease.yanxuan.R.id.pay_complete_box_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create.dismiss();
            }
        });
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the open button does nothing. Otherwise the listener
                // receives the open button's id and a fixed code of 0.
                if (listener != null) {
                    listener.onDialogClick(create, openButton.getId(), 0);
                }
            }
        });
        return create;
    }
}
