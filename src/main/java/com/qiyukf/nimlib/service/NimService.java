package com.qiyukf.nimlib.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the connection side may run in. Here the connection (PushClient) runs in the app's
 * own process, so the service only keeps the process alive while it is started.
 */
public class NimService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
