/*
 * Builds the rebate gift-package dialog from a PayCompleteShareWindow: buildDialog copies each of
 * the window's text fields into its view and wires the close and share buttons. The shareWindow
 * given to the constructor must be non-null, since buildDialog reads it without a check. Close
 * calls no listener and always dismisses; share dismisses only when the listener exists and
 * returns true.
 */
package app.ui.dialog.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteShareWindow;

import app.dialog.DialogHelper;

/**
 * 返利大礼包弹框
 */
public class RebatePackageAlertBuilder extends BaseAlertBuilder<RebatePackageAlertBuilder> {

    /**
     * These view fields are assigned only inside buildDialog, so they refer to the views of the
     * most recently built dialog.
     */
    private TextView closeButton;

    private TextView titleView;

    private TextView mainContentView;

    private TextView mainContentDescView;

    private TextView sloganView;

    private TextView sloganDescView;

    private TextView shareButton;

    private DialogHelper.DialogClickListener shareListener;

    private PayCompleteShareWindow shareWindow;

    /**
     * The share listener is fixed here; the class has no setter for it.
     */
    public RebatePackageAlertBuilder(Context context, PayCompleteShareWindow shareWindow, DialogHelper.DialogClickListener listener) {
        super(context);
        this.shareListener = listener;
        this.shareWindow = shareWindow;
    }

    @Override
    public AlertDialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View dialogView = createView(context);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        applyDialogOptions(dialog);

        titleView = (TextView) dialogView.findViewById(R.id.title);
        // Text goes straight from the window's fields into the views, in the same order the views
        // are found.
        titleView.setText(shareWindow.title);

        mainContentView = (TextView) dialogView.findViewById(R.id.main_content);
        mainContentView.setText(shareWindow.mainContent);

        mainContentDescView = (TextView) dialogView.findViewById(R.id.main_content_desc);
        mainContentDescView.setText(shareWindow.mainContentDesc);

        sloganView = (TextView) dialogView.findViewById(R.id.slogan);
        sloganView.setText(shareWindow.slogan);

        shareButton = (TextView) dialogView.findViewById(R.id.share_to_friends);
        shareButton.setText(shareWindow.buttonName);

        sloganDescView = (TextView) dialogView.findViewById(R.id.slogan_desc);
        sloganDescView.setText(shareWindow.sloganDesc);

        closeButton = (TextView) dialogView.findViewById(R.id.pay_complete_box_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // With no listener, a tap on share does nothing. The listener gets the button's id and
        // position 0, and the dialog closes only if it returns true.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null && shareListener.onDialogClick(dialog, shareButton.getId(), 0)) {
                    dialog.dismiss();
                }
            }
        });

        return dialog;
    }

    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_rebate_package, null);
    }
}
