package com.netease.epay.sdk.h5c.mapper;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.util.FrameworkActivityManager;
import com.netease.epay.sdk.h5c.ControllerUrlMapping;

import org.json.JSONObject;

/**
 * PayControllerUrlMapper's before-action: before the H5C cashier opens, the web turbo (when the
 * host set one up) readies its offline package on the current SDK page, then the page opens.
 */
public class PayPreAction implements ControllerUrlMapping.BeforeAction {
    private final ControllerUrlMapping mapping;

    public PayPreAction(ControllerUrlMapping mapping) {
        this.mapping = mapping;
    }

    public ControllerUrlMapping getMapping() {
        return mapping;
    }

    @Override
    public void run(@NonNull JSONObject sdkInputParams, @NonNull Runnable done) {
        Activity activity = FrameworkActivityManager.getInstance().currentActivity();
        if (BaseData.h5cWebTurbo != null && activity instanceof FragmentActivity) {
            try {
                BaseData.h5cWebTurbo.initOfflinePkg((FragmentActivity) activity);
            } catch (RuntimeException e) {
                // The page still opens; it loads from the network.
            }
        }
        done.run();
    }
}
