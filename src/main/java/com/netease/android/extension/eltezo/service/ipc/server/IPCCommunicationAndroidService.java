/*
 * Android bound service that gives every client that binds it the same IpcServer binder, created
 * once for each service instance. The static bind and unbind helpers wrap Context.bindService and
 * unbindService with an explicit intent for this class. A caller passes its own ServiceConnection
 * and flags, and must unbind later with that same connection. The lifecycle callbacks only add
 * debug logging around the default Service behavior.
 */
package com.netease.android.extension.eltezo.service.ipc.server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.Nullable;

import common.log.ServiceLog;

import ipc.api.IpcServer;
import ipc.server.IpcServerBinder;

public class IPCCommunicationAndroidService extends Service {
    /**
     * One stub per service instance, and onBind returns this same object for every intent, so
     * clients cannot be told apart by the binder they receive.
     */
    public IpcServer.Stub binder = new IpcServerBinder();

    /**
     * The flag goes straight through as the bindService flags, for example
     * Context.BIND_AUTO_CREATE to start the service when needed.
     */
    public static void bind(Context application, ServiceConnection serviceConnection, int flag) {
        Intent intent = new Intent(application, IPCCommunicationAndroidService.class);
        application.bindService(intent, serviceConnection, flag);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        if (ServiceLog.isDebugEnabled()) {
            ServiceLog.debug("[IPCCommunicationAndroidService]onBind, intent: " + intent);
        }
        if (ServiceLog.isDebugEnabled()) {
            ServiceLog.debug("[IPCCommunicationAndroidService]onBind, pid: " + android.os.Process.myPid());
        }
        return binder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        if (ServiceLog.isDebugEnabled()) {
            ServiceLog.debug("[IPCCommunicationAndroidService]onRebind, intent: " + intent);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (ServiceLog.isDebugEnabled()) {
            ServiceLog.debug("[IPCCommunicationAndroidService]onUnbind, intent: " + intent);
        }
        if (ServiceLog.isDebugEnabled()) {
            ServiceLog.debug("[IPCCommunicationAndroidService]onUnbind, pid: " + android.os.Process.myPid());
        }
        // Returning the default result, false, means the system does not call onRebind when
        // clients bind again after all of them have unbound.
        return super.onUnbind(intent);
    }

    /**
     * Pass the same ServiceConnection that was given to bind; the platform throws
     * IllegalArgumentException for a connection that is not registered.
     */
    public static void unbind(Context application, ServiceConnection serviceConnection) {
        application.unbindService(serviceConnection);
    }

}
