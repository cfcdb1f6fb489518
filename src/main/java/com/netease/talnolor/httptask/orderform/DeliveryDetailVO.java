/*
 * Holds one tracking entry, a time text and a description, and makes it Parcelable so that lists
 * of entries can travel inside DeliveryVO. writeToParcel writes time before desc, and the Parcel
 * constructor reads them back in that same order.
 */
package com.netease.talnolor.httptask.orderform;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.libs.neimodel.BaseModel;

public class DeliveryDetailVO extends BaseModel implements Parcelable {
    private String desc;
    private String time;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeString(desc);
    }

    public DeliveryDetailVO() {
    }

    /**
     * This is the public constructor that CREATOR calls; it must read time and then desc to match
     * writeToParcel, or the two strings would come back swapped.
     */
    public DeliveryDetailVO(Parcel in) {
        time = in.readString();
        desc = in.readString();
    }

    public static final Creator<DeliveryDetailVO> CREATOR = new Creator<DeliveryDetailVO>() {
        @Override
        public DeliveryDetailVO createFromParcel(Parcel in) {
            return new DeliveryDetailVO(in);
        }

        @Override
        public DeliveryDetailVO[] newArray(int size) {
            return new DeliveryDetailVO[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public String getTime() {
        return time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
