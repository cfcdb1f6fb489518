/*
 * Collects metric values in the data map inherited from Metrics through chained add calls and
 * merge. All of them write into that one map, so a later write replaces an earlier one under the
 * same key. Instances come from create, createSized or a Parcel via CREATOR.
 */
package com.netease.caesarapm.android.apm.metrics;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class Field extends Metrics {
    public static final Parcelable.Creator<Metrics> CREATOR = new Parcelable.Creator<Metrics>() {
        @Override
        public Metrics createFromParcel(Parcel source) {
            // Keeps unparcelled entries typed as Field.
            return new Field(source);
        }

        @Override
        public Metrics[] newArray(int size) {
            return new Field[size];
        }
    };

    private Field() {
        super();
    }

    public Field(int type) {
        super(type);
    }

    public Field(Parcel parcel) {
        super(parcel);
    }

    public Field merge(Field field) {
        if (field != null) {
            // Entries from the other field win on shared keys, and a null argument is ignored.
            data.putAll(field.getData());
        }
        return this;
    }

    /**
     * 新增或覆盖指定int数据
     *
     * @param key   字段名
     * @param value 字段值
     * @return 返回当前对象，用于链式调用
     */
    public Field addInt(String key, int value) {
        if (!TextUtils.isEmpty(key)) {
            data.put(key, value);
        }
        return this;
    }

    /**
     * 新增或覆盖指定long数据
     *
     * @param key   字段名
     * @param value 字段值
     * @return 返回当前对象，用于链式调用
     */
    public Field addLong(String key, long value) {
        if (!TextUtils.isEmpty(key)) {
            data.put(key, value);
        }
        return this;
    }

    public Field addString(String key, String value) {
        // Unlike the numeric adders, this also drops an empty value, so it cannot overwrite an
        // earlier value.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            data.put(key, value);
        }
        return this;
    }

    public static Field create() {
        return new Field();
    }

    public static Field createSized(int type) {
        return new Field(type);
    }
}
