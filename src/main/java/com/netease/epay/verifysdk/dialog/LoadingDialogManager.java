/*
 * One shared instance puts up a new LoadingDialogFragment under the given tag on each show call,
 * and it keeps no reference to the dialog it shows.
 */
package com.netease.epay.verifysdk.dialog;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.verifysdk.ui.LoadingDialogFragment;

/**
 * Puts the verify SDK's loading dialog up on a page.
 */
public class LoadingDialogManager {
    private static final LoadingDialogManager INSTANCE = new LoadingDialogManager();

    public static LoadingDialogManager getInstance() {
        return INSTANCE;
    }

    public void show(FragmentActivity activity, String tag) {
        LoadingDialogFragment.newInstance().show(activity, tag);
    }
}
