/*
 * Value object that identifies an IPC client by app, scope id, process id and device number, and
 * that can be passed across processes. All four fields take part in equals and hashCode, so
 * serials that differ in any one of them, even only the pid, are different keys. Fields are
 * written to a Parcel and read back in the fixed order app, scopeUniqueId, pid, deviceNum.
 */
package com.netease.android.extension.eltezo.service.ipc.tx;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

// ipc process level client serial
public class SKCSerial implements Parcelable {
    /**
     * Fields are public and mutable, but changing one after the serial has been stored in a
     * hash-based collection changes its hash, and lookups then miss it.
     */
    public String app;
    public String scopeUniqueId;
    public int pid;
    public String deviceNum;

    public SKCSerial(String app, String scopeUniqueId, int pid) {
        // Sets deviceNum to the string "0", so a serial built this way equals a four-argument
        // serial only when that one was given "0".
        this(app, scopeUniqueId, pid, "0");
    }

    public SKCSerial(String app, String scopeUniqueId, int pid, String deviceNum) {
        this.app = app;
        this.scopeUniqueId = scopeUniqueId;
        this.pid = pid;
        this.deviceNum = deviceNum;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SKCSerial skcSerial = (SKCSerial) o;
        // For example, ("a", "s", 100) and ("a", "s", 101) differ only in pid, yet they are
        // unequal.
        return pid == skcSerial.pid &&
                Objects.equals(app, skcSerial.app) &&
                Objects.equals(scopeUniqueId, skcSerial.scopeUniqueId) &&
                Objects.equals(deviceNum, skcSerial.deviceNum);
    }

    @Override
    public int hashCode() {
        return Objects.hash(app, scopeUniqueId, pid, deviceNum);
    }

    /**
     * Order must mirror writeToParcel; a new field has to be added at the same position in both
     * methods.
     */
    public SKCSerial(Parcel in) {
        app = in.readString();
        scopeUniqueId = in.readString();
        pid = in.readInt();
        deviceNum = in.readString();
    }

    public static final Creator<SKCSerial> CREATOR = new Creator<SKCSerial>() {
        @Override
        public SKCSerial createFromParcel(Parcel in) {
            return new SKCSerial(in);
        }

        @Override
        public SKCSerial[] newArray(int size) {
            return new SKCSerial[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(app);
        dest.writeString(scopeUniqueId);
        dest.writeInt(pid);
        dest.writeString(deviceNum);
    }

    public String getScopeUniqueId() {
        return scopeUniqueId;
    }

    @Override
    public String toString() {
        return "SKCSerial{" +
                "app='" + app + '\'' +
                ", scopeUniqueId='" + scopeUniqueId + '\'' +
                ", pid=" + pid +
                ", deviceNum='" + deviceNum + '\'' +
                '}';
    }
}
