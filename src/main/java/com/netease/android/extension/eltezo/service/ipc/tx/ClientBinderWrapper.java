/*
 * Parcelable pair of a client's SKCSerial and a binder, so the two travel together in one
 * transaction. Identity rests on the serial alone, because equals and hashCode ignore the binder.
 * writeToParcel puts the serial first and then the binder as a strong reference. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.netease.android.extension.eltezo.service.ipc.tx;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

public class ClientBinderWrapper implements Parcelable {

    /**
     * Sole key for equals and hashCode; if two wrappers both have a null serial, they compare
     * equal.
     */
    public SKCSerial serial;
    @NonNull
    public IBinder binder;

    public ClientBinderWrapper(SKCSerial skcSerial, @NonNull IBinder binder) {
        this.serial = skcSerial;
        this.binder = binder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClientBinderWrapper that = (ClientBinderWrapper) o;
        // Two wrappers with the same serial but different binders are equal, so adding the second
        // one to a HashSet is ignored and the first binder stays.
        return Objects.equals(serial, that.serial);
    }

    @Override
    public int hashCode() {
        return Objects.hash(serial);
    }

    public ClientBinderWrapper(Parcel in) {
        // Reads must follow writeToParcel's order; the SKCSerial class loader lets the nested
        // parcelable be resolved when unparceling.
        serial = in.readParcelable(SKCSerial.class.getClassLoader());
        binder = in.readStrongBinder();
    }

    public static final Creator<ClientBinderWrapper> CREATOR = new Creator<ClientBinderWrapper>() {
        @Override
        public ClientBinderWrapper createFromParcel(Parcel in) {
            return new ClientBinderWrapper(in);
        }

        @Override
        public ClientBinderWrapper[] newArray(int size) {
            return new ClientBinderWrapper[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(serial, flags);
        // Written as a strong binder, so the receiving process gets a live reference to the same
        // binder object.
        dest.writeStrongBinder(binder);
    }

    @NonNull
    public IBinder getBinder() {
        return binder;
    }

    @Override
    public String toString() {
        return "ClientBinderWrapper{" +
                "skcSerial=" + serial +
                ", binder=" + binder +
                '}';
    }
}
