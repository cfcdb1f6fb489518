package com.netease.caesarapm.android.apm.metrics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of Tag and Field: the key-value data of one metric record, which MetricRecorder copies into
 * the CommonMetricModel it uploads.
 */
public abstract class Metrics implements Parcelable {

    protected final Map<String, Object> data;

    protected Metrics() {
        data = new HashMap<>();
    }

    /**
     * Presizes the storage for the given number of entries.
     */
    protected Metrics(int size) {
        data = new HashMap<>(Math.max(size, 0));
    }

    protected Metrics(Parcel parcel) {
        data = new HashMap<>();
        parcel.readMap(data, getClass().getClassLoader());
    }

    public Map<String, Object> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(data);
    }
}
