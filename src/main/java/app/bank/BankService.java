/*
 * Binder client for a remote bank service. Stub.asInterface turns an IBinder into a BankService,
 * and Proxy2 carries out each call by packing arguments into a Parcel, sending it with a
 * transaction code and reading the reply. Each proxy method writes the interface token first and
 * then its arguments in a fixed order. It then transacts synchronously, rethrows any exception the
 * remote side wrote, reads the result and recycles both Parcels in finally. DESCRIPTOR and the
 * four transaction codes must match the service's side, or calls reach the wrong handler.
 */
package app.bank;

public interface BankService extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements BankService {
        public static BankService asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a proxy, so callers must check the result.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns the local object when the binder lives in this process
            // under DESCRIPTOR, so calls skip Parcel marshalling. Otherwise calls go through
            // Proxy2.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof BankService))) {
                return ((BankService) iin);
            }
            return new Proxy2(obj);
        }

        public static final class Proxy2 implements BankService {
            /**
             * Binder that every transaction is sent to; asBinder also returns it.
             */
            public android.os.IBinder remote;

            public Proxy2(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            /*
             * Proxy: 以下方法通过 transact 同步调用远程服务
             */
            @Override
            public boolean isAvailable() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                int INT_FALSE = 0;
                boolean flag;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes transact block until the service replies, so reply holds the
                    // result once it returns.
                    remote.transact(TRANSACTION_isAvailable, data, reply, INT_FALSE);
                    reply.readException();
                    // The service answers with an int: any non-zero value maps to true and 0 maps
                    // to false.
                    flag = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return flag;
            }

            @Override
            public boolean isSupported(String version) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                int INT_FALSE = 0;
                boolean flag;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(version);
                    remote.transact(TRANSACTION_isSupport, data, reply, INT_FALSE);
                    reply.readException();
                    flag = (INT_FALSE != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return flag;
            }

            @Override
            public byte[] processBytes(byte[] bytes) throws android.os.RemoteException
            {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                byte[] result;
                try
                {
                    // 写入远程服务的接口描述符
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The array is written with its length so the service can read it back whole.
                    // createByteArray on the reply gives null if the service wrote a null array.
                    data.writeByteArray(bytes);
                    // 内部会通过这个 code 来调用远程服务对应的方法，来处理
                    remote.transact(TRANSACTION_bankProcess, data, reply, 0);
                    reply.readException();
                    result = reply.createByteArray();
                } finally
                {
                    // 回收 Parcel 对象
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public byte[] transactWithData(byte[] bytes, String callbackAction)
                    throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                byte[] result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The bytes go before callbackAction, and the service must read them in the
                    // same order.
                    data.writeByteArray(bytes);
                    data.writeString(callbackAction);
                    remote.transact(TRANSACTION_bankGetSesKey, data, reply, 0);
                    reply.readException();
                    result = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }

        public Stub() {

        }

        private static final String DESCRIPTOR = "cn.gov.pbc.tsm.client.mobile.android.bank.service.IServiceForBank";
        /**
         * Codes passed to transact; each must equal the code the remote service dispatches on for
         * that method.
         */
        private static final int TRANSACTION_isAvailable = 0x04;
        private static final int TRANSACTION_isSupport = 0x08;
        private static final int TRANSACTION_bankProcess = 0x02;
        private static final int TRANSACTION_bankGetSesKey = 0x07;
    }

    boolean isSupported(String bankAID) throws android.os.RemoteException;

    /*
     * 查询是否可用
     */
    boolean isAvailable() throws android.os.RemoteException;

    byte[] processBytes(byte[] in) throws android.os.RemoteException;

    byte[] transactWithData(byte[] param, String action) throws android.os.RemoteException;
}
