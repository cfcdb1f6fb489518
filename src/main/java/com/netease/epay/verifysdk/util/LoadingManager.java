/*
 * Shows and hides one loading dialog per activity, found by the fragment tag "netLoading".
 * Dismissal is posted to a main-thread handler with a 200 ms delay and a message code taken from
 * the activity. A showLoading call for the same activity within that window cancels the pending
 * dismissal instead of adding a second dialog. Callers share one instance from getInstance.
 */
package com.netease.epay.verifysdk.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.epay.verifysdk.ui.LoadingDialogFragment;

import java.util.List;

public class LoadingManager {

    public static LoadingManager instance;

    public Handler handler;

    /**
     * Gives the message code shared by show and dismiss, for example a hash of 1234567 gives 4567
     * and a null activity gives 123.
     */
    private int getRequestCode(final Activity activity) {
        return activity == null ? 123 : activity.hashCode() % 10000;
    }

    public LoadingManager() {
        // Uses the main looper so the dismissal touches fragments on the UI thread whatever thread
        // calls it.
        handler = new Handler(Looper.getMainLooper());
    }

    public static LoadingManager getInstance() {
        if (instance == null) {
            synchronized (LoadingManager.class) {
                if (instance == null) {
                    instance = new LoadingManager();
                }
            }
        }
        return instance;
    }

    public void showLoading(final FragmentActivity activity) {
        if (activity == null || activity.getSupportFragmentManager() == null) {
            return;
        }
        // Recreates the handler because the public field can be set to null from outside.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        boolean hasNetLoading = false;
        List<Fragment> list = activity.getSupportFragmentManager().getFragments();
        // Looks for an existing dialog by tag and skips a null list or null entries.
        for (int i = 0 ; list != null && i < list.size() ; i++) {
            if (list.get(i) != null && "netLoading".equals(list.get(i).getTag())) {
                hasNetLoading = true;
                break;
            }
        }
        if (hasNetLoading) {
            // Removes every queued message with this code, so a dialog that was about to close
            // stays up.
            handler.removeMessages(getRequestCode(activity));
            return;
        }
        LoadingDialogFragment fra = LoadingDialogFragment.newInstance();
        fra.show(activity, "netLoading");
    }

    public void dismissLoading(final FragmentActivity activity) {
        if (activity != null && activity.getSupportFragmentManager() != null) {
            if (handler != null) {
                // Passing a Runnable makes it the message callback, so the handler runs it; the
                // activity is held until then.
                Message message = Message.obtain(handler, new Runnable() {
                    @Override
                    public void run() {
                        Fragment networkLoading = activity.getSupportFragmentManager().findFragmentByTag("netLoading");
                        if (networkLoading instanceof DialogFragment) {
                            ((DialogFragment) networkLoading).dismissAllowingStateLoss();
                        }

                    }
                });
                // The code is what lets showLoading find this message and cancel it.
                message.what = getRequestCode(activity);
                // The delay gives back-to-back requests time to reuse the open dialog rather than
                // closing and reopening it.
                handler.sendMessageDelayed(message, 200);
            }
        }
    }
}
