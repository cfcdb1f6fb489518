/*
 * Shows one suggested action as a single-line, centered text button inside a dialog.
 * setSuggestAction sets the label and a click handler that tracks the click and then acts on the
 * action's way string: route, dial a number, open an in-app web page, open an external link,
 * close, or quit. The handler reads closeClick and isHomeUrl when the click happens, so setting
 * them later still takes effect. Every branch except quit dismisses the dialog, and redirect_outer
 * and quit also call BaseData.callExit with the given code and desc.
 */
package com.netease.epay.sdk.base.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.model.SuggestAction;
import com.netease.epay.sdk.base.ui.WebViewActivity;
import com.netease.epay.sdk.base.util.AppUtils;
import com.netease.epay.sdk.datac.DATrackUtil;

public class SuggestButton extends TextView {
    /**
     * Optional extra listener run by the route, cus_service and close branches; null skips it, and
     * the redirect branches never call it.
     */
    public OnClickListener closeClick;
    /**
     * Read only by the redirect_inner branch: when true, code and desc are passed to the web page
     * activity as extras.
     */
    public boolean isHomeUrl;


    public SuggestButton(Context context) {
        super(context);
        setTextColor(Color.parseColor("#007aff"));
        // Text is 17 dp, and long titles are cut with an ellipsis at the end instead of wrapping.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setCloseClick(OnClickListener closeClick) {
        this.closeClick = closeClick;
    }

    public void setIsHomeUrl(boolean isHomeUrl) {
        this.isHomeUrl = isHomeUrl;
    }

    /**
     * way must be non-null, because a switch on a null String throws NullPointerException. A way
     * that matches no case is still tracked, but the click then does nothing else.
     */
    public void setSuggestAction(@NonNull final DialogFragment dialogFragment, @NonNull final SuggestAction suggestAction, final String code, final String desc) {
        setText(suggestAction.title);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracking runs before the switch, so every click is recorded, including those
                // with an unknown way.
                DATrackUtil.trackSuggestActionOccur(suggestAction.way, code, desc);
                switch (suggestAction.way) {
                    case "route":
                        if (closeClick != null) {
                            closeClick.onClick(v);
                        }
                        dialogFragment.dismissAllowingStateLoss();
                        break;
                    case "cus_service":
                        // An empty content skips the dialer, but closeClick still runs and the
                        // dialog still closes.
                        if (!TextUtils.isEmpty(suggestAction.content)) {
                            // ACTION_DIAL only opens the dialer with the number filled in and
                            // places no call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + suggestAction.content));
                            getContext().startActivity(intent);
                        }
                        if (closeClick != null) {
                            closeClick.onClick(v);
                        }
                        dialogFragment.dismissAllowingStateLoss();
                        break;
                    case "redirect_inner":
                        if (!TextUtils.isEmpty(suggestAction.content)) {
                            Intent intent = new Intent(getContext(), WebViewActivity.class);
                            intent.putExtra("url", suggestAction.content);
                            // Only when isHomeUrl is set does the web page receive the shutdown
                            // code and desc extras.
                            if (isHomeUrl) {
                                intent.putExtra("epaysdk_shutdown_after_web_page_code", code);
                                intent.putExtra("epaysdk_shutdown_after_web_page_desc", desc);
                            }
                            getContext().startActivity(intent);
                        }
                        dialogFragment.dismissAllowingStateLoss();
                        break;
                    case "redirect_outer":
                        String content = null;
                        // Prefers subContent when the named package is installed and subContent is
                        // non-empty, and otherwise falls back to content. If both are empty,
                        // content stays null and no activity is started, but the dialog is still
                        // dismissed and callExit still runs.
                        if (AppUtils.isPackageInstalled("com.netease.epay", getContext()) && !TextUtils.isEmpty(suggestAction.subContent)) {
                            content = suggestAction.subContent;
                        } else if (!TextUtils.isEmpty(suggestAction.content)) {
                            content = suggestAction.content;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, content == null ? null : Uri.parse(content));
                        // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from
                        // the application context rather than from an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // resolveActivity returning null means nothing can handle the URI, and
                        // skipping the start avoids ActivityNotFoundException.
                        if (content != null && intent.resolveActivity(getContext().getPackageManager()) != null) {
                            // The start waits 500 ms, so dismissal and callExit run first. Because
                            // the runnable holds only the application context, the dialog's
                            // activity can go away in the meantime.
                            Handler handler = new Handler();
                            handler.postDelayed(new StartActivityRunnable(getContext().getApplicationContext(), intent), 500);
                        }
                        dialogFragment.dismissAllowingStateLoss();
                        BaseData.callExit(code, desc);
                        break;
                    // Unlike route, this branch dismisses first and runs closeClick afterwards.
                    case "close":
                        dialogFragment.dismiss();
                        if (closeClick != null) {
                            closeClick.onClick(v);
                        }
                        break;
                    // Leaves the dialog showing and only calls exit.
                    case "quit":
                        BaseData.callExit(code, desc);
                        break;
                }
            }
        });
    }


    /**
     * Holds a context and an intent until run() starts the activity. The intent must carry flags
     * that suit that context, as the NEW_TASK intent does for an application context.
     */
    public static class StartActivityRunnable implements Runnable {
        public Context context;
        public Intent intent;

        public StartActivityRunnable(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }

        @Override
        public void run() {
            context.startActivity(intent);
        }
    }


}
