/*
 * Declares a Binder contract with one call, login, which sends a session id and a callback binder
 * to another process. Stub.asInterface turns an IBinder into a LoginAuthService: the local object
 * itself when one is registered in this process, otherwise a Proxy2 that packs each call into
 * Parcels. The descriptor string written by Proxy2 must equal the one the receiving side checks.
 */
package app.aidl.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public  interface LoginAuthService extends IInterface {

    void login(String sessionId, LoginAuthServiceCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements app.aidl.auth.LoginAuthService {
        public Stub() {
        }

        public static app.aidl.auth.LoginAuthService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // Non-null only when the binder lives in this process and was attached under this
                // descriptor; calls then skip marshalling.
                IInterface iin = obj.queryLocalInterface("com.netease.mkey.ILoginAuthService");
                return (app.aidl.auth.LoginAuthService) (iin != null && iin instanceof app.aidl.auth.LoginAuthService ? (app.aidl.auth.LoginAuthService) iin : new app.aidl.auth.LoginAuthService.Stub.Proxy2(obj));
            }
        }

        public static final class Proxy2 implements app.aidl.auth.LoginAuthService {
            public IBinder remote;

            public Proxy2(IBinder remote1) {
                this.remote = remote1;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public final void login(String sessionId, LoginAuthServiceCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    // The receiving side's enforceInterface rejects parcels whose token differs.
                    _data.writeInterfaceToken("com.netease.mkey.ILoginAuthService");
                    _data.writeString(sessionId);
                    // The callback travels as a binder so the remote side can call back into this
                    // process.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flags 0 makes the call synchronous: it blocks until the remote side replies.
                    remote.transact(1, _data, _reply, 0);
                    // Rethrows locally any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Recycling happens in finally so both parcels return to the pool even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
