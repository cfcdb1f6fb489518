/*
 * Builds the praise dialog on top of MultiAlertBuilder's title, message, text color and optional
 * custom view. createDialog inflates the praise layout, applies the shared cancelable settings,
 * and fills the title. It then shows either the custom view inside the scroll view or the message
 * text. After layout it caps the scroll view's height, wires the confirm and cancel buttons
 * through the base class, and adds a close button that records a tracking event before dismissing.
 * Each call to createDialog builds a new dialog from the builder's current fields.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.qiyukf.unicorn.R;

import app.track.TrackEvents;
import app.util.ResourceUtil;

public class AppPraiseAlertBuilder extends MultiAlertBuilder {
    public AppPraiseAlertBuilder(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        // The layout is inflated with no parent, so its root layout params come from the dialog
        // window once it is set as the dialog's view.
        return LayoutInflater.from(this.context).inflate(com.netease.talnolor.R.layout.dialog_app_praise, null);
    }

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View contentView = createView(context);
        builder.setView(contentView);
        final AlertDialog dialog = builder.create();
        // initDialog adjusts the window and applies the cancelable flags before any content is
        // bound.
        initDialog(dialog);
        TextView title = contentView.findViewById(R.id.tv_alert_title);
        ScrollView scrollView = contentView.findViewById(R.id.sv_alert_content);
        Button btnCancel = contentView.findViewById(R.id.btn_alert_negative);
        Button btnConfirm = contentView.findViewById(R.id.btn_alert_positive);
        title.setText(this.title);
        TextView contentContainer = contentView.findViewById(R.id.tv_alert_content);
        if (this.customView != null) {
            // Clearing the scroll view drops the default message TextView, so the custom view
            // fully replaces it instead of stacking under it.
            scrollView.removeAllViews();
            scrollView.addView(this.customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            contentContainer.setText(message);
            // -1 keeps the layout's default text color
            if (textColor != -1) {
                contentContainer.setTextColor(textColor);
            }
        }

        final View measuredView = customView != null ? customView : contentContainer;
        // The check is posted so it runs after the view has been measured; read synchronously
        // here, getMeasuredHeight would still be 0 and the cap would never apply.
        measuredView.post(new Runnable() {
            @Override
            public void run() {
                // When the content is taller than MAX_HEIGHT, the scroll view is given a fixed
                // height of MAX_HEIGHT.
                if (measuredView.getMeasuredHeight() > MAX_HEIGHT) {
                    ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                    layoutParams.height = MAX_HEIGHT;
                    scrollView.setLayoutParams(layoutParams);
                    scrollView.requestLayout();
                }
            }
        });
        // Button texts, colors, listeners and the hide-confirm layout all come from the base class
        // settings.
        setupButtons(dialog, contentView, btnConfirm, btnCancel);
        Button close = contentView.findViewById(com.netease.talnolor.R.id.btn_close_dialog);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button does not go through the confirm or cancel listeners, so it
                // always dismisses and only records its own tracking event.
                TrackEvents.clickPraiseDialogClose();
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
