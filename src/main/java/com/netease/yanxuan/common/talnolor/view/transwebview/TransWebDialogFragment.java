/*
 * Full-screen transparent dialog fragment that shows a FrameLayout handed in through newInstance,
 * adding it to an inflated container in onCreateView. It keeps its own shown and dismissed flags
 * by wrapping the show and dismiss methods, and passes onDismiss on to one optional listener. The
 * hosted view sits only in a plain field, so a fragment recreated by the system has none and
 * dismisses itself on a later main-thread message instead of showing an empty dialog.
 */
package com.netease.yanxuan.common.talnolor.view.transwebview;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;

import app.ui.StatusBarUtil;

/**
 * 承载透明 web 窗口的全屏对话框
 */
public class TransWebDialogFragment extends DialogFragment {
    /**
     * Not stored in the arguments Bundle, so it is null in any instance not built by newInstance.
     */
    public FrameLayout webContainer;
    /**
     * Set on either show overload and cleared in onDismiss, so it also drops when the dialog
     * closes by back press or outside touch rather than through dismiss().
     */
    public boolean shown = false;
    public boolean dismissed = false;

    public DialogInterface.OnDismissListener dismissListener;

    public static TransWebDialogFragment newInstance(FrameLayout webContainer) {
        TransWebDialogFragment dialog = new TransWebDialogFragment();
        dialog.webContainer = webContainer;
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        dismissed = true;
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        dismissed = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog builds the dialog with it.
        setStyle(STYLE_NORMAL, R.style.dialog_fragment_full_screen_transparent);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Applied to the dialog's own window, which is separate from the activity's window and
        // would otherwise keep its default status bar look.
        StatusBarUtil.setLightStatusBar(dialog.getWindow(), true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.dialog_transwebwindow_container, container, false);
        if (webContainer != null) {
            layout.addView(webContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // Dismissal is posted rather than done inline, so it does not run while the fragment
            // is still creating its view.
            dismissLater();
        }
        return layout;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared before the listener runs, so a listener that checks isShown already sees false.
        shown = false;
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        shown = true;
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Sets the flag before the transaction and returns the commit id from super.show.
        shown = true;
        return super.show(transaction, tag);
    }

    /**
     * The posted runnable reports any exception from dismissAllowingStateLoss through LogUtil
     * instead of letting it escape on the main thread.
     */
    public final void dismissLater() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    LogUtil.reportException(e);
                }
            }
        });
    }

    public boolean isShown() {
        return shown;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
