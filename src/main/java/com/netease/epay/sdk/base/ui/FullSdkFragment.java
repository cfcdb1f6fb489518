package com.netease.epay.sdk.base.ui;

import android.view.View;

/**
 * An SDK page that fills the activity, with a back action that leaves it.
 */
public class FullSdkFragment extends SdkFragment implements IFullScreenFragment {

    /**
     * The page's back button: this page closes.
     */
    public void back(View view) {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
