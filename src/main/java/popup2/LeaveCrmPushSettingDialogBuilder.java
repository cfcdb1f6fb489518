/*
 * Builds a push-setting guidance dialog from a GalroNexSceneVO. The title is hidden when empty,
 * and each non-empty content string becomes one item view. The header image is given a height tied
 * to the dialog width. The confirm button opens SettingActivity and the close icon only dismisses;
 * both dismiss the dialog and log a click with the scene's page name. The cancel and confirm
 * setters inherited from the base builder are overridden to do nothing.
 */
package popup2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.dialog2.DialogUtils;
import app.dialog3.BaseAlertBuilder;
import app.scm.TrackEvents;
import app.util.ResourceUtil;
import app.util.ScreenUtils2;
import app.util3.CollectionUtils;

import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.talnolor.httptask.config.GalroNexSceneVO;
import com.netease.yanxuan.module.home.mainframe.tips.LeaveCrmContentItemView;
import com.netease.yanxuan.module.setting.activity.SettingActivity;
import com.qiyukf.unicorn.R;

public class LeaveCrmPushSettingDialogBuilder extends BaseAlertBuilder<LeaveCrmPushSettingDialogBuilder> {
    /**
     * Screen width minus the window margin on both sides, computed once when the class loads, so a
     * later change in screen width is not reflected.
     */
    public static final int DIALOG_WIDTH =  ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2( R.dimen.alert_dialog_window_margin_left_right ) * 2;
    /**
     * Multiplying before dividing keeps the fraction until the end; with DIALOG_WIDTH 1000 the
     * height is 408000 / 1260 = 323, the integer division dropping .8.
     */
    public static final int DIALOG_IMAGE_HEIGHT =  DIALOG_WIDTH * 408 / 1260;

    /**
     * Must be non-null: fillContent and both click handlers read its fields without a check.
     */
    public GalroNexSceneVO sceneVO;

    public LeaveCrmPushSettingDialogBuilder(Context context, GalroNexSceneVO vo) {
        super( context );
        this.sceneVO=vo;
    }

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder( context, R.style.alert_dialog );

        final View view = inflateView( context );
        // Content is filled into the inflated view before the view is handed to the dialog
        // builder.
        fillContent(view);
        builder.setView( view );
        final AlertDialog dialog = builder.create();
        initDialog( dialog );

        final TextView positiveView = (TextView) view.findViewById( com.netease.yanxuan.R.id.tv_alert_positive );
        final ImageView pic = (ImageView) view.findViewById( com.netease.yanxuan.R.id.dialog_title_pic );
        // The image height is forced to DIALOG_IMAGE_HEIGHT so the header keeps that proportion
        // whatever the picture size; this requires the inflated layout to give the image layout
        // params.
        ViewGroup.LayoutParams params = pic.getLayoutParams();
        params.height = DIALOG_IMAGE_HEIGHT;
        pic.setLayoutParams( params );

        View negativeView = view.findViewById( com.netease.yanxuan.R.id.iv_alert_negative );
        positiveView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                SettingActivity.start( context );
                dialog.dismiss();
                // The click is logged after dismiss, using sceneVO.pageName as read at click time.
                TrackEvents.clickPushDialogSetting(sceneVO.pageName);

            }
        } );

        negativeView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                dialog.dismiss();
                TrackEvents.clickPushDialogClose(sceneVO.pageName);
            }
        } );
        return dialog;
    }
    public final void fillContent(View view) {
        LinearLayout contentLayout = (LinearLayout)view.findViewById( com.netease.yanxuan.R.id.push_guide_content_layout);
        // The title id comes from the com.qiyukf.unicorn R class, while every other view id here
        // comes from the app's own R class.
        YxTextView titleView=(YxTextView)view.findViewById( com.qiyukf.unicorn.R.id.tv_alert_title );
        // A null or empty title hides the view and also sets its text to "".
        titleView.setVisibility(TextUtils.isEmpty(sceneVO.title)?View.GONE:View.VISIBLE);
        titleView.setText(TextUtils.isEmpty(sceneVO.title)?"":sceneVO.title);

        // Clearing first means filling the same view twice does not duplicate the items.
        contentLayout.removeAllViews();
        // A list holding only empty strings still leaves the layout visible, just with no
        // children.
        if(!CollectionUtils.isEmpty(sceneVO.contents)){
            for (String content:sceneVO.contents) {
                if(TextUtils.isEmpty(content)) continue;
                LeaveCrmContentItemView itemView = new LeaveCrmContentItemView(context);
                itemView.setContent(content);
                contentLayout.addView(itemView);
            }
            contentLayout.setVisibility(View.VISIBLE);
        }else{
            contentLayout.setVisibility(View.GONE);
        }
    }

    public View inflateView( Context context ) {
        // Inflated with a null parent; the dialog then receives the view through setView.
        return LayoutInflater.from( context ).inflate( com.netease.yanxuan.R.layout.dialog_leave_crm_push_guidance, null );
    }

    /**
     * This override and the ones after it return this without storing anything, because the
     * buttons are wired directly in createDialog; any text or listener passed here is ignored.
     */
    @Override
    @Deprecated
    public LeaveCrmPushSettingDialogBuilder setCancelListener( DialogUtils.DialogClickListener cancelListener ) {
        return this;
    }

    @Override
    @Deprecated
    public LeaveCrmPushSettingDialogBuilder setCancelTextRes( int cancelTextRes ) {
        return this;
    }

    @Override
    @Deprecated
    public LeaveCrmPushSettingDialogBuilder setCancelText( String cancelText ) {
        return this;
    }

    @Override
    @Deprecated
    public LeaveCrmPushSettingDialogBuilder setConfirmListener( DialogUtils.DialogClickListener confirmListener ) {
        return this;
    }

    @Override
    @Deprecated
    public LeaveCrmPushSettingDialogBuilder setConfirmTextRes( int confirmTextRes ) {
        return this;
    }

    @Override
    @Deprecated
    public LeaveCrmPushSettingDialogBuilder setConfirmText( String confirmText ) {
        return this;
    }

    @Override
    @Deprecated
    public LeaveCrmPushSettingDialogBuilder setHideConfirm( boolean hideConfirm ) {
        return this;
    }

    @Override
    @Deprecated
    public LeaveCrmPushSettingDialogBuilder withCancelListener( DialogUtils.DialogClickListener cancelListener ) {
        return this;
    }

    @Override
    @Deprecated
    public LeaveCrmPushSettingDialogBuilder withCancelTextRes( int cancelTextRes ) {
        return this;
    }

    @Override
    @Deprecated
    public LeaveCrmPushSettingDialogBuilder withCancelText( String cancelText ) {
        return this;
    }
}
