/*
 * Declares a Binder service with a single authenticate call, plus a stub whose asInterface turns
 * an IBinder into an AuthService. A local binder already carrying this interface is returned as
 * is; any other binder is wrapped in a proxy that writes the request JSON string and the callback
 * binder into transaction code 1.
 */
package login.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AuthService extends IInterface {

    void authenticate(String requestJSONString, AuthCallback callback) throws RemoteException;

    public static abstract class AuthServiceStub extends Binder implements AuthService {

        /**
         * Cast an IBinder object into the auth service interface,
         * generating a proxy if needed.
         */
        public static AuthService asInterface(IBinder binder) {
            if (null == binder) {
                return null;
            }
            // queryLocalInterface returns an object only for a binder living in this process that
            // was attached under this descriptor.
            IInterface iin = binder.queryLocalInterface("com.netease.mkey.ILoginAuthService");
            if (iin != null && iin instanceof AuthService) {
                return (AuthService) iin;
            }
            return new AuthServiceProxy(binder);
        }

        public static class AuthServiceProxy implements AuthService {

            public IBinder remote;

            public AuthServiceProxy(IBinder service) {
                this.remote = service;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void authenticate(String requestJSONString, AuthCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.netease.mkey.ILoginAuthService");
                    data.writeString(requestJSONString);
                    // The callback travels as its binder; a null callback is sent as a null
                    // binder.
                    data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    // Flag 0 makes the call synchronous, and readException rethrows any exception
                    // the service wrote into the reply.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    // The finally block returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }
}
