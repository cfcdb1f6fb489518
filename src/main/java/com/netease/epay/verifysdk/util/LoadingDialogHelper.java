/*
 * Shows a dialog tagged "netLoading" on a FragmentActivity and dismisses it after a short delay,
 * using a main-thread Handler. Each dismiss is posted as a message whose code comes from the
 * activity. A showLoading call for the same activity within the 200 ms window removes the pending
 * dismiss and keeps the existing dialog, so the dialog is not closed and reopened.
 */
package com.netease.epay.verifysdk.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.epay.verifysdk.dialog.LoadingDialogManager;

import java.util.List;

public class LoadingDialogHelper {
    private Handler handler;
    private static LoadingDialogHelper instance;

    public LoadingDialogHelper() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Maps an activity to a message code by taking its hash modulo 10000; for example, hash
     * 1234567 gives 4567. A null activity uses 123.
     */
    private int messageIdOf(Activity activity) {
        if (activity == null) {
            return 123;
        } else {
            return activity.hashCode() % 10000;
        }
    }

    /**
     * Lazy singleton with double-checked locking; the constructor is public as well.
     */
    public static LoadingDialogHelper getInstance() {
        if (instance == null) {
            synchronized (LoadingDialogHelper.class) {
                if (instance == null) {
                    instance = new LoadingDialogHelper();
                }
            }
        }
        return instance;
    }

    public void showLoading(FragmentActivity activity) {
        if (activity == null || activity.getSupportFragmentManager() == null) {
            return;
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        boolean hasLoadingFragment = false;
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Any fragment already tagged "netLoading" means a dialog is present, possibly with a
        // dismiss pending, so no second dialog is shown.
        for (int i = 0; fragments != null && i < fragments.size(); i++) {
            if (fragments.get(i) != null && "netLoading".equals(fragments.get(i).getTag())) {
                hasLoadingFragment = true;
                break;
            }
        }
        if (hasLoadingFragment) {
            handler.removeMessages(messageIdOf(activity)); // 移除dismissloading
            return;
        }
        LoadingDialogManager.getInstance().show(activity, "netLoading");
    }

    public void dismissLoadingDelayed(final FragmentActivity activity) {
        // 检查 FragmentActivity 不能为null
        if (activity == null || activity.getSupportFragmentManager() == null) {
            return;
        }
        if (handler == null) {
            return;
        }

        // The runnable looks up the fragment when it runs, so it dismisses whatever loading dialog
        // is present at that moment. dismissAllowingStateLoss lets the dismiss proceed even after
        // the activity has saved its state.
        Message dismissMessage = Message.obtain(handler, new Runnable() {
            @Override
            public void run() {
                Fragment loadingFragment = activity.getSupportFragmentManager().findFragmentByTag("netLoading");
                if (loadingFragment instanceof DialogFragment) {
                    ((DialogFragment) loadingFragment).dismissAllowingStateLoss();
                }
            }
        });
        dismissMessage.what = messageIdOf(activity);
        // The 200 ms delay is the window in which showLoading can cancel this message by its code.
        handler.sendMessageDelayed(dismissMessage, 200);
    }
}
