/*
 * Builds a push-permission guidance dialog from a fixed layout. The confirm button sends the user
 * to the push settings through PushManager, dismisses the dialog and logs the click. The close
 * icon only dismisses, with no event logged. The cancel and confirm setters inherited from the
 * base builder are overridden as no-ops returning this.
 */
package popup2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.dialog2.DialogUtils;
import app.dialog3.BaseAlertBuilder;
import app.scm.TrackEvents;

import com.netease.talnolor.push.PushManager;
import com.qiyukf.unicorn.R;

public class PushGuidanceDialogBuilder extends BaseAlertBuilder<PushGuidanceDialogBuilder> {

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder( context, R.style.alert_dialog );
        final View view = inflateView( context );
        builder.setView( view );
        final AlertDialog dialog = builder.create();
        // initDialog runs on the created dialog before the button listeners are attached.
        initDialog( dialog );
        // The positive control is cast to TextView, so the layout must declare it as a TextView or
        // a subclass.
        final TextView positiveView = (TextView) view.findViewById( com.netease.yanxuan.R.id.tv_alert_positive );
        View negativeView = view.findViewById( com.netease.yanxuan.R.id.iv_alert_negative );
        positiveView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // The builder's context is cast to Activity here, so building this dialog from a
                // non-Activity context fails with a ClassCastException on this tap.
                PushManager.gotoPushSetting((Activity)context);
                dialog.dismiss();
                TrackEvents.clickPushOnSetPopDialog();

            }
        } );

        negativeView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                dialog.dismiss();
            }
        } );
        return dialog;
    }

    public PushGuidanceDialogBuilder(Context context) {
        super( context );
    }

    /**
     * Ignored on purpose: the buttons are wired in createDialog, so this setter and the ones below
     * change nothing and only keep chained calls working.
     */
    @Override
    @Deprecated
    public PushGuidanceDialogBuilder setCancelListener(DialogUtils.DialogClickListener cancelListener) {
        return this;
    }

    @Override
    @Deprecated
    public PushGuidanceDialogBuilder setCancelTextRes(int cancelTextRes) {
        return this;
    }

    @Override
    @Deprecated
    public PushGuidanceDialogBuilder setCancelText(String cancelText) {
        return this;
    }

    @Override
    @Deprecated
    public PushGuidanceDialogBuilder setConfirmListener(DialogUtils.DialogClickListener confirmListener) {
        return this;
    }

    @Override
    @Deprecated
    public PushGuidanceDialogBuilder setConfirmTextRes(int confirmTextRes) {
        return this;
    }

    @Override
    @Deprecated
    public PushGuidanceDialogBuilder setConfirmText(String confirmText) {
        return this;
    }

    @Override
    @Deprecated
    public PushGuidanceDialogBuilder setHideConfirm(boolean hideConfirm) {
        return this;
    }

    @Override
    @Deprecated
    public PushGuidanceDialogBuilder withCancelListener(DialogUtils.DialogClickListener cancelListener) {
        return this;

    }

    @Override
    @Deprecated
    public PushGuidanceDialogBuilder withCancelTextRes(int cancelTextRes) {
        return this;
    }

    @Override
    @Deprecated
    public PushGuidanceDialogBuilder withCancelText(String cancelText) {
        return this;
    }

    public View inflateView( Context context ) {
        // Inflated with a null parent, since the view is attached to the dialog later through
        // setView.
        return LayoutInflater.from( context ).inflate( com.netease.yanxuan.R.layout.dialog_alert_push_guidance, null );
    }
}
