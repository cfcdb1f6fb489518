/*
 * A title-less dialog fragment that shows the progress layout; LoadingManager creates it and adds
 * it under its own tag.
 */
package com.netease.epay.verifysdk.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.netease.epay.verifysdk.R;

public class LoadingDialogFragment extends DialogFragment {

    public LoadingDialogFragment() {
    }

    public static LoadingDialogFragment newInstance() {
        return new LoadingDialogFragment();
    }

    /**
     * Adds the fragment with a plain transaction and returns silently when there is no activity,
     * manager or transaction. commitAllowingStateLoss lets the dialog commit after the activity
     * state is saved, at the cost of losing it on restore.
     */
    public void show(final FragmentActivity activity, String tag) {
        if (activity == null || activity.getSupportFragmentManager() == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        if (fragmentTransaction == null) {
            return;
        }
        fragmentTransaction.add(this, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.epayverify_BlackDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, because the dialog window hosts the view.
        return inflater.inflate(R.layout.epayverify_actv_progress, null);
    }
}
