/*
 * A service that adds no behavior of its own; onBind returns null, so clients cannot bind to it.
 */
package com.netease.yanxuan.application.hideservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class WebHideService extends Service {
    public WebHideService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
