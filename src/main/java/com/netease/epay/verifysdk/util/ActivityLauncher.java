package com.netease.epay.verifysdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.epay.verifysdk.ui2.OriginActivity;

/**
 * Starts the verify SDK's pages.
 */
public class ActivityLauncher {

    /**
     * Starts target with args as its extras (args may be null).
     */
    public static void launch(Context context, Class<?> target, Bundle args) {
        Intent intent = new Intent(context, target);
        if (args != null) {
            intent.putExtras(args);
        }
        start(context, intent);
    }

    /**
     * Starts the SDK's first page, which registers the device and fetches the licences, with args
     * as its "SDK_ACTIVITY_BUNDLE".
     */
    public static void launch(Context context, Bundle args) {
        Intent intent = new Intent(context, OriginActivity.class);
        intent.putExtra("SDK_ACTIVITY_BUNDLE", args);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
