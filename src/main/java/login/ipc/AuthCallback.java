/*
 * Declares a Binder callback with onAuthResult and getId, and a stub that decodes incoming
 * transactions onto those methods. The stub checks the interface token on each call, reads
 * arguments in the order the sender wrote them, and writes an exception-free reply header followed
 * by any return value.
 */
package login.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AuthCallback extends IInterface {

    void onAuthResult(int respCode, String respDataString) throws RemoteException;

    String getId() throws RemoteException;

    public static abstract class AuthCallbackStub extends Binder implements AuthCallback {
        public AuthCallbackStub() {
            this.attachInterface(this, "com.netease.mkey.ILoginAuthServiceCallback");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the interface query with the descriptor so a caller can confirm what
                // this binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.netease.mkey.ILoginAuthServiceCallback");
                    return true;
                }
                // Code 1 is onAuthResult: an int and then a string are read, so the sender must
                // write them in that order.
                case 1: {
                    data.enforceInterface("com.netease.mkey.ILoginAuthServiceCallback");
                    int respCode;
                    respCode = data.readInt();
                    String respData;
                    respData = data.readString();
                    this.onAuthResult(respCode, respData);
                    reply.writeNoException();
                    return true;
                }
                // Code 2 is getId: the reply carries the no-exception header first, then the id
                // string.
                case 2: {
                    data.enforceInterface("com.netease.mkey.ILoginAuthServiceCallback");
                    String id = this.getId();
                    reply.writeNoException();
                    reply.writeString(id);
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

}
