/*
 * Builds the app rating dialog from the dialog_app_praise layout. It takes the title, a message or
 * custom view, and button settings from the builder fields, applies the shared cancel and width
 * options, caps the content height, binds the two buttons through the base class and wires a
 * separate close button.
 */
package app.ui.dialog.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;

import app.statistics.StatEvents;
import app.util3.ResourceUtil;

public class AppPraiseAlertBuilder extends MessageAlertBuilder {
    public AppPraiseAlertBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View dialogView = inflateView(context);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        applyDialogOptions(dialog);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_alert_title);
        final ScrollView svContent = (ScrollView) dialogView.findViewById(R.id.sv_alert_content);
        Button btnNegative = (Button) dialogView.findViewById(R.id.btn_alert_negative);
        Button btnPositive = (Button) dialogView.findViewById(R.id.btn_alert_positive);
        tvTitle.setText(title);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_alert_content);
        View mesureView = tvContent;
        // A custom view replaces everything in the scroll view and is added with MATCH_PARENT
        // width and WRAP_CONTENT height; its height, not the text view's, is then measured against
        // the cap.
        if (customView != null) {
            mesureView = customView;
            svContent.removeAllViews();
            svContent.addView(customView, -1, -2);
        } else {
            tvContent.setText(message);
            // -1 marks an unset text color, so the layout's own color stays.
            if (textColor != -1)
                tvContent.setTextColor(textColor);
        }
        final View targetView = mesureView;
        // The post runs after a layout pass, so the measured height is available. Content taller
        // than dialogMaxHeight fixes the scroll view to dialogMaxHeight, and the content scrolls
        // inside it.
        targetView.post(new Runnable() {
            @Override
            public void run() {
                // Example: with dialogMaxHeight at 400 px, content measuring 650 px gets a 400 px
                // scroll view, while 300 px content keeps the layout's height.
                if (targetView.getMeasuredHeight() > dialogMaxHeight) {
                    //dialog总高度超过了最大高度值，则设置当前tipsView为固定高度
                    ViewGroup.LayoutParams params = svContent.getLayoutParams();
                    params.height = dialogMaxHeight;
                    svContent.setLayoutParams(params);
                    svContent.requestLayout();
                }
            }
        });
        bindButtons(dialog, dialogView, btnPositive, btnNegative);

        Button closeBtn = (Button) dialogView.findViewById(R.id.btn_close_dialog);
        // The close button reports its own statistics event and dismisses directly, so neither the
        // confirm nor the cancel listener runs.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatEvents.reportPraiseDialogCloseClick();
                dialog.dismiss();
            }
        });
        return dialog;
    }

    @Override
    public View inflateView(Context context) {
        // Inflated without a parent, from the builder's stored context.
        return LayoutInflater.from(this.context).inflate(R.layout.dialog_app_praise, null);
    }


}
