/*
 * Closes itself as soon as the SDK base activity creates it, leaving nothing on screen.
 */
package com.netease.epay.sdk.dcep.exporter;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.netease.epay.sdk.base.ui.SdkActivity;

/**
 * 数字人民币支付中转页
 */
@Keep
public class DcepPayCallbackActivity extends SdkActivity {

    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {
        finish();
    }
}
