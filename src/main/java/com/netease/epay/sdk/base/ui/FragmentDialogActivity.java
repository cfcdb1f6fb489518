package com.netease.epay.sdk.base.ui;

import android.os.Bundle;

/**
 * A see-through page whose content is its dialog fragments.
 */
public abstract class FragmentDialogActivity extends SdkActivity {

    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {
    }
}
