// Stand-in for the device-id service SDK (mobsec), which the tree lacks and which is not rebuilt (a device service): written from its callers.
package com.netease.mobsec.device;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Hands the bound service's binder to the thread that waits for it.
 */
public class BinderConnection implements ServiceConnection {
    private final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<IBinder>(1);

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binders.offer(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    /**
     * The binder, or null when the service did not connect within two seconds.
     */
    public IBinder getBinder() throws InterruptedException {
        return binders.poll(2, TimeUnit.SECONDS);
    }
}
