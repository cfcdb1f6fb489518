/*
 * Full-screen variant of the SMS verification fragment: it uses its own layout and title bar id,
 * wires the title bar's back action to the same close handling as the close button, and waits for
 * the user to tap send rather than sending on start.
 */
package com.netease.epay.sdk.sms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.epay.sdk.base.ui.IFullScreenFragment;
import com.netease.epay.sdk.base.view.TitleBar;
import com.netease.epay.sdk.psw.R;

public class FullPageSmsVerifyFragment extends SmsVerifyFragment implements IFullScreenFragment {
    @Override
    public TitleBar initTitleBar(View view) {
        TitleBar titleBar = super.initTitleBar(view);
        if (titleBar != null) {
            titleBar.setBackListener(closeListener);
        }
        return titleBar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean shouldSendOnStart() {
        return false;
    }

    @Override
    public int getTitleBarId() {
        return R.id.atb;
    }

    @Override
    public int getLayoutId() {
        return R.layout.epaysdk_frag_verify_sms_full_page;
    }

    /**
     * Empty override, so the dismiss calls made by the close handler and by the
     * successful-validation callback leave this fragment attached instead of removing it.
     */
    @Override
    public void dismissAllowingStateLoss() {
    }
}
