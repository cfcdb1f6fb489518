package com.netease.epay.sdk.base.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The SDK's WebView. A page may ask, through the bridge, to confirm before it is closed.
 */
public class BaseWebView extends WebView {
    private boolean pageClosePrompt;
    private String pageClosePromptTitle;

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageClosePrompt(boolean prompt, String title) {
        pageClosePrompt = prompt;
        pageClosePromptTitle = title;
    }

    /**
     * Runs close at once, or after the user confirms when the page asked for a prompt.
     */
    public void closeWithPrompt(final Runnable close) {
        if (!pageClosePrompt) {
            close.run();
            return;
        }
        new AlertDialog.Builder(getContext())
                .setMessage(pageClosePromptTitle)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        close.run();
                    }
                })
                .show();
    }
}
