/*
 * Holds the numeric and free-text details of one traced request and turns them into the map stored
 * in TraceModel.fds. It is also Parcelable: writeToParcel and the Parcel constructor write and
 * read the same fields in one fixed order.
 */
package com.netease.caesarapm.android.apm.trace;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.caesarapm.android.apm.span.dbm.Dbm;

import app.apm.sdk.core.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class Field implements Parcelable {

    public String errorMsg;

    public long responseSize;

    public long serverSpend;

    public String method;

    public String position;

    public String port;

    public Dbm.Level dbmLevel;

    public String responseBody;

    public String responseHeader;

    public String requestHeader;

    public String requestBody;

    /**
     * Stored as an int, filled from NetUtils.isProxyUsed by the traces.
     */
    public int useProxy;

    /**
     * Builds a fresh map on each call. errorMsg and method go under the keys "errMsg" and
     * "f_method", dbm is added only when dbmLevel is set, and useProxy is always put as its int
     * value, 0 included.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        CommonUtils.putString("errMsg", errorMsg, map);
        CommonUtils.putLong("responseSize", responseSize, map);
        CommonUtils.putLong("serverSpend", serverSpend, map);
        CommonUtils.putString("f_method", method, map);
        CommonUtils.putString("responseBody", responseBody, map);
        CommonUtils.putString("responseHeader", responseHeader, map);
        CommonUtils.putString("requestHeader", requestHeader, map);
        CommonUtils.putString("requestBody", requestBody, map);
        CommonUtils.putString("position", position, map);
        CommonUtils.putString("port", port, map);
        if (dbmLevel != null) {
            CommonUtils.putValue("dbm", dbmLevel.getValue(), map);
        }
        map.put("useProxy", useProxy);
        return map;
    }

    public Field() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: errorMsg, responseSize, serverSpend,
     * position, port, method, useProxy, dbmLevel, then the four header and body strings. Changing
     * one side alone shifts every later value.
     */
    public Field(Parcel in) {
        errorMsg = in.readString();
        responseSize = in.readLong();
        serverSpend = in.readLong();
        position = in.readString();
        port = in.readString();
        method = in.readString();
        useProxy = in.readInt();
        dbmLevel = in.readParcelable(Dbm.Level.class.getClassLoader());
        responseBody = in.readString();
        responseHeader = in.readString();
        requestHeader = in.readString();
        requestBody = in.readString();
    }

    public static final Creator<Field> CREATOR = new Creator<Field>() {
        @Override
        public Field createFromParcel(Parcel in) {
            return new Field(in);
        }

        @Override
        public Field[] newArray(int size) {
            return new Field[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(errorMsg);
        dest.writeLong(responseSize);
        dest.writeLong(serverSpend);
        dest.writeString(position);
        dest.writeString(port);
        dest.writeString(method);
        dest.writeInt(useProxy);
        dest.writeParcelable(dbmLevel, flags);
        dest.writeString(responseBody);
        dest.writeString(responseHeader);
        dest.writeString(requestHeader);
        dest.writeString(requestBody);
    }
}
