package com.netease.epay.sdk.base.ui;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the SDK's dialog pages. One that implements IFullScreenDialogFragment fills the screen
 * and draws its own dialog frame (see MockDialogFragmentLayout).
 */
public class SdkFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this instanceof IFullScreenDialogFragment || this instanceof IFullScreenFragment) {
            setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
        }
    }
}
