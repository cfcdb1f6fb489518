/*
 * Base type for signal-quality monitors. Each subclass reports a fixed type and keeps a Level, and
 * start and stop switch listening on and off. level stays DEFAULT until a subclass changes it. A
 * subclass either updates level from a callback or overrides getLevel to compute it on demand.
 */
package com.netease.caesarapm.android.apm.span.dbm;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class Dbm {
    public final Context context;
    /**
     * Shared mutable rating: GsmDbm writes it from its signal callback, and WifiDbm rewrites it on
     * each getLevel call.
     */
    public Level level = Level.DEFAULT;

    public Level getLevel() {
        return level;
    }

    public Dbm(Context context) {
        this.context = context;
    }

    /**
     * DbmList matches this value against a network type to choose which monitor answers; GsmDbm
     * returns 0 and WifiDbm returns 1.
     */
    public abstract int getType();

    /**
     * 用来监听信号变化
     */
    public void start() {}

    /**
     * 用来移除监听
     */
    public void stop() {}

    public enum Level implements Parcelable {
        VERY_GOOD("非常好"),
        GOOD("良好"),
        WEAK("弱"),
        BAD("差"),
        DEFAULT("未知");
        public final String value;
        Level(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the ordinal is written, so both sides must share the same constant order;
            // reordering or inserting constants changes what a parcel decodes to.
            dest.writeInt(ordinal());
        }

        public static final Creator<Level> CREATOR = new Creator<Level>() {
            @Override
            public Level createFromParcel(Parcel in) {
                // An ordinal outside the range of values() throws ArrayIndexOutOfBoundsException
                // here.
                return values()[in.readInt()];
            }

            @Override
            public Level[] newArray(int size) {
                return new Level[size];
            }
        };
    }
}
