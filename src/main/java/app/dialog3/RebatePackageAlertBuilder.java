/*
 * Builds a rebate package dialog whose texts all come from a PayCompleteShareWindow. createDialog
 * inflates the layout, applies the base window and cancel settings, and copies the window's title,
 * main content, description, slogan, button name and slogan description into their views. The
 * close button always dismisses. The share button asks the supplied listener and dismisses only
 * when it returns true. The base confirm and cancel buttons are not used.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteShareWindow;
import com.qiyukf.unicorn.R;

import app.dialog2.DialogUtils;

public class RebatePackageAlertBuilder extends BaseAlertBuilder<RebatePackageAlertBuilder> {
    /**
     * Receives share clicks along with the share button's id and a click code of 0.
     */
    private DialogUtils.DialogClickListener listener;
    /**
     * The view fields are assigned only inside createDialog and point at the most recently built
     * dialog's views.
     */
    private TextView title;
    private TextView mainContent;
    private TextView mainContentDesc;
    private TextView slogan;
    private TextView shareButton;
    private TextView sloganDesc;
    private TextView closeButton;
    /**
     * Supplies every text shown in the dialog; it must be non-null when createDialog runs.
     */
    private PayCompleteShareWindow window;

    public RebatePackageAlertBuilder(Context context, PayCompleteShareWindow window, DialogUtils.DialogClickListener listener) {
        super(context);
        this.listener = listener;
        this.window = window;
    }

    protected View inflateView(Context context) {
        return LayoutInflater.from(context).inflate(com.netease.talnolor.R.layout.dialog_rebate_package, null);
    }

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View contentView = inflateView(context);
        builder.setView(contentView);
        final AlertDialog dialog = builder.create();
        initDialog(dialog);

        //弹框标题
        title = contentView.findViewById(coil.gif.R.id.title);
        // The title view is looked up through a different R class than the other views in this
        // layout.
        title.setText(this.window.title);
        //红包主要内容
        mainContent = contentView.findViewById(com.netease.talnolor.R.id.main_content);
        mainContent.setText(this.window.mainContent);
        //红包描述
        mainContentDesc = contentView.findViewById(com.netease.talnolor.R.id.main_content_desc);
        mainContentDesc.setText(this.window.mainContentDesc);
        //口号
        slogan = contentView.findViewById(com.netease.talnolor.R.id.slogan);
        slogan.setText(this.window.slogan);
        //分享的文案
        shareButton = contentView.findViewById(com.netease.talnolor.R.id.share_to_friends);
        shareButton.setText(this.window.buttonName);
        //一些描述
        sloganDesc = contentView.findViewById(com.netease.talnolor.R.id.slogan_desc);
        sloganDesc.setText(this.window.sloganDesc);
        //关闭按钮
        closeButton = contentView.findViewById(com.netease.talnolor.R.id.pay_complete_box_close);
        // Closing bypasses the listener entirely, so the caller is not told about a close.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping share leaves the dialog open.
                if (listener != null && listener.onDialogClick(dialog, shareButton.getId(), 0)) {
                    dialog.dismiss();
                }
            }
        });
        return dialog;
    }


}
