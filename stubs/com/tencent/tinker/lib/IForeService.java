// Stand-in for Tinker's foreground-service binder interface, which the app's keep-alive service returns (Tinker, the hot-patch host, is not rebuilt).
package com.tencent.tinker.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IForeService extends IInterface {
    void startme() throws RemoteException;

    abstract class Stub extends Binder implements IForeService {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
