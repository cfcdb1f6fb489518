/*
 * Declares the callback the login service calls back on, with getId and onResult. Stub attaches
 * itself under the descriptor so in-process lookups find it, and onTransact unpacks incoming codes
 * into those two methods. The read and write order in each case must match the calling side's.
 */
package app.aidl.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LoginAuthServiceCallback extends IInterface {
    String getId();

    void onResult(int resultCode, String sessionid);

    abstract class Stub extends Binder implements app.aidl.auth.LoginAuthServiceCallback {
        public Stub() {
            this.attachInterface(this, "com.netease.mkey.ILoginAuthServiceCallback");
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1598968902:
                    // Answers a descriptor query with the descriptor string and no further checks.
                    reply.writeString("com.netease.mkey.ILoginAuthServiceCallback");
                    return true;
                case 1:
                    // Rejects parcels written for a different interface before any field is read.
                    data.enforceInterface("com.netease.mkey.ILoginAuthServiceCallback");
                    int resultCode = data.readInt();
                    java.lang.String sessionId = data.readString();
                    onResult(resultCode, sessionId);
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.netease.mkey.ILoginAuthServiceCallback");
                    String id = getId();
                    // The status goes before the id because the caller reads the exception status
                    // first, then the result.
                    reply.writeNoException();
                    reply.writeString(id);
                    return true;
                default:
                    // Unknown codes fall back to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
