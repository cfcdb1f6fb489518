/*
 * Builds a push-settings guide dialog from a scene object. fillContent sets the title and one item
 * view per non-blank content string. buildDialog inflates the layout, fills it, sizes the title
 * image and wires two buttons. Both buttons finish the host activity, dismiss the dialog and track
 * the click with the scene's pageName; the positive one also opens the settings screen. The base
 * builder's setters are overridden as no-ops.
 */
package app.home.subscribe.wechat;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.talnolor.httptask.config.GalroNexSceneVO;
import com.netease.yanxuan.module.home.mainframe.tips.LeaveCrmContentItemView;
import com.netease.yanxuan.module.setting.activity.SettingActivity;

import app.home.floater.OrderListTracker;
import app.ui.dialog.builder.BaseAlertBuilder;
import app.dialog.DialogHelper.DialogClickListener;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import util.collection.CollectionUtils2;

/**
 * Push-settings guide dialog filled from galroNexScene. Both buttons cast context to Activity and
 * finish it, so it must be built with an Activity.
 */
public class LeaveCrmPushSettingAlertBuilder extends BaseAlertBuilder {

    /**
     * Read by fillContent and by both click handlers; a null value fails at the first access.
     */
    public GalroNexSceneVO galroNexScene;

    /**
     * Computed once when the class loads, so later screen-size changes are not reflected. Example:
     * a 1000 px width gives a title image height of 1000*408/1260 = 323 px after integer division.
     */
    public final static int dialogWidth = ScreenUtil.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.alert_dialog_window_margin_left_right) * 2;
    // The title image keeps a 1260:408 aspect ratio
    public static final int titleImageHeight = dialogWidth * 408 / 1260;

    public LeaveCrmPushSettingAlertBuilder(Context context, GalroNexSceneVO galroNexScene) {
        super(context);
        this.galroNexScene = galroNexScene;
    }
    /**
     * Inflated without a parent, so the builder's AlertDialog.Builder.setView owns the root.
     */
    public View createContentView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_leave_crm_push_guidance, null);
    }

    /**
     * Requires a non-null galroNexScene. An empty title hides the title view. A null or empty
     * contents list hides the content layout. Blank entries are skipped, so a list of only blank
     * strings leaves the layout visible but empty.
     */
    public final void fillContent(View contentView) {
        LinearLayout contentLL = contentView.findViewById(R.id.push_guide_content_layout);

        YxTextView title = contentView.findViewById(R.id.tv_alert_title);
        title.setVisibility(TextUtils.isEmpty(galroNexScene.title) ? View.GONE : View.VISIBLE);
        title.setText(TextUtils.isEmpty(galroNexScene.title) ? "" : galroNexScene.title);

        // Clearing first keeps a repeated fill from stacking duplicate items.
        contentLL.removeAllViews();
        if (!CollectionUtils2.isCollectionEmpty(galroNexScene.contents)) {
            for (String content : galroNexScene.contents) {
                if (!TextUtils.isEmpty(content)) {
                    // Uses the builder's context, not the content view's, to create each item.
                    LeaveCrmContentItemView itemView = new LeaveCrmContentItemView(context);
                    itemView.setContent(content);
                    contentLL.addView(itemView);
                }
            }

            contentLL.setVisibility(View.VISIBLE);
        } else {
            contentLL.setVisibility(View.GONE);
        }
    }

    @Override
    public AlertDialog buildDialog() {
        // The content is filled before setView and create, so the dialog is built with its final
        // text.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View alertContentView = createContentView(context);
        fillContent(alertContentView);
        builder.setView(alertContentView);
        final AlertDialog alertDialog = builder.create();
        // Base-class options are applied to the created dialog before any listeners are attached.
        applyDialogOptions(alertDialog);

        TextView positiveButton = alertContentView.findViewById(R.id.tv_alert_positive);
        ImageView titleImage = alertContentView.findViewById(R.id.dialog_title_pic);
        ViewGroup.LayoutParams layoutParams = titleImage.getLayoutParams();
        // Overrides the layout height with the precomputed aspect-ratio height.
        layoutParams.height = titleImageHeight;
        titleImage.setLayoutParams(layoutParams);
        View negativeButton = alertContentView.findViewById(R.id.iv_alert_negative);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)LeaveCrmPushSettingAlertBuilder.this.context).finish();
                // Starts the settings screen from the same context that was just told to finish.
                SettingActivity.start(context);
                alertDialog.dismiss();
                // Tracking reads galroNexScene.pageName at click time, not at build time.
                OrderListTracker.trackPushDialogSettingClick(galroNexScene.pageName);
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)LeaveCrmPushSettingAlertBuilder.this.context).finish();
                alertDialog.dismiss();
                // Closing also finishes the host activity, unlike the plain push guidance dialog.
                OrderListTracker.trackPushDialogCloseClick(galroNexScene.pageName);
            }
        });
        return alertDialog;
    }

    /**
     * These base-builder setters are no-ops that only return this for chaining. Title, text and
     * buttons come from the layout and galroNexScene.
     */
    @Deprecated
    public LeaveCrmPushSettingAlertBuilder setOkListener(DialogClickListener okListener) {
        return this;
    }

    @Deprecated
    public LeaveCrmPushSettingAlertBuilder setTitleRes(int titleRes) {return this;}

    @Deprecated
    public LeaveCrmPushSettingAlertBuilder setTitleText(String title) {return this;}

    /**
     * Because this overrides the base method, calls through a BaseAlertBuilder reference are also
     * ignored.
     */
    @Deprecated
    @Override
    public LeaveCrmPushSettingAlertBuilder setPositiveListener(DialogClickListener positiveListener) {return this;}

    @Deprecated
    public LeaveCrmPushSettingAlertBuilder setMessageRes(int messgeRes) {return this;}

    @Deprecated
    public LeaveCrmPushSettingAlertBuilder setMessageText(String messageText) {return this;}

    /**
     * Cancelable state cannot be changed through this builder; only applyDialogOptions affects it.
     */
    @Deprecated
    @Override
    public LeaveCrmPushSettingAlertBuilder setCancelable(boolean cancelable) {return this;}

    @Deprecated
    @Override
    public LeaveCrmPushSettingAlertBuilder setNegativeListener(DialogClickListener negativeListener) {return this;}

    @Deprecated
    public LeaveCrmPushSettingAlertBuilder setIconRes(int iconRes) {return this;}

    @Deprecated
    public LeaveCrmPushSettingAlertBuilder setIconText(String iconText) {return this;}
}
