/*
 * Metrics subtype that holds string tags; it is built through create or createSized and filled by
 * chained addTag calls.
 */
package com.netease.caesarapm.android.apm.metrics;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class Tag extends Metrics {

    private Tag() {
        super();
    }

    public Tag(int size) {
        super(size);
    }

    public Tag(Parcel parcel) {
        super(parcel);
    }

    public static Tag create() {
        return new Tag();
    }

    public static Tag createSized(int size) {
        return new Tag(size);
    }

    /**
     * Add each tag to apm.
     *
     * @param key   tag key.
     * @param value tag value.
     * @return This object for method chaining
     */
    public Tag addTag(String key, String value) {
        // A pair whose key or value is null or empty is skipped without error; for example,
        // addTag("env", "") leaves data unchanged.
        if (!(key == null
                || value == null
                || TextUtils.isEmpty(key)
                || TextUtils.isEmpty(value))) {
            data.put(key, value);
        }

        return this;
    }

    /**
     * Declared as a Creator of Metrics but it builds Tag instances, so unparceling through it
     * yields a Tag whose static type is Metrics.
     */
    public static final Creator<Metrics> CREATOR = new Creator<Metrics>() {
        @Override
        public Metrics createFromParcel(Parcel in) {
            return new Tag(in);
        }

        @Override
        public Metrics[] newArray(int size) {
            return new Tag[size];
        }
    };
}
