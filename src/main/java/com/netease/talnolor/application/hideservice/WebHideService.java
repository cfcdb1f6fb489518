/*
 * Declares an Android service that cannot be bound, because onBind always returns null.
 */
package com.netease.talnolor.application.hideservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class WebHideService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
