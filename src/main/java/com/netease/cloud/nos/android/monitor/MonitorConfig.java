/*
 * Holds a host, two timeouts and an interval, with defaults, and carries them between components
 * as a Parcelable. writeToParcel writes host, connectTimeout, readTimeout and interval in that
 * order. CREATOR reads them back in the same order through the four-argument constructor, so the
 * write order and the read order must change together.
 */
package com.netease.cloud.nos.android.monitor;

import android.os.Parcel;
import android.os.Parcelable;

import nosutil.LogUtil2;

public class MonitorConfig implements Parcelable {
    public static final Parcelable.Creator<MonitorConfig> CREATOR = new Parcelable.Creator<MonitorConfig>() {
        @Override
        public MonitorConfig createFromParcel(Parcel parcel) {
            // The read order must match writeToParcel exactly. The two timeouts are both ints, so
            // a swap would go unnoticed at runtime.
            return new MonitorConfig(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readLong());
        }

        @Override
        public MonitorConfig[] newArray(int size) {
            return new MonitorConfig[size];
        }
    };
    public static final String TAG = LogUtil2.makeLogTag(MonitorConfig.class);
    /**
     * These defaults apply only when the no-argument constructor is used.
     */
    public int connectTimeout = 10000;
    public String host = "http://wanproxy.127.net";
    public long interval = 120000;
    public int readTimeout = 30000;

    public MonitorConfig() {
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.host);
        dest.writeInt(this.connectTimeout);
        dest.writeInt(this.readTimeout);
        dest.writeLong(this.interval);
    }

    /**
     * Used by CREATOR, so its parameter order is part of the parcel format.
     */
    public MonitorConfig(String host, int connectTimeout, int readTimeout, long interval) {
        this.host = host;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.interval = interval;
    }

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public String getHost() {
        return this.host;
    }

    public long getInterval() {
        return this.interval;
    }

    public int getReadTimeout() {
        return this.readTimeout;
    }
}
