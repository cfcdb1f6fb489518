/*
 * Describes the locker or pickup point that holds a package, and makes it Parcelable. Only name,
 * address, logo, type and status travel through a parcel, and they are written and read in that
 * same order. On a copy rebuilt from a parcel, orderId and packageId are 0 and expressNo is null.
 */
package com.netease.talnolor.httptask.orderform;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.libs.neimodel.BaseModel;

/**
 * 订单物流详情中的快递柜信息
 */
public class DeliveryCabinetVO extends BaseModel implements Parcelable {
    public String name;
    public String address;
    public String logo;
    public long orderId;

    public long packageId;

    public String expressNo;

    public int type; // 0-快递柜，1-自提点，2-自提柜
    public int status; // 0-已妥投，最后快递员扫描；1-已枫丹，扫描枫丹柜；2-已取件，取件码验证成功；3-已退回，3天后退回

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(logo);
        dest.writeInt(type);
        dest.writeInt(status);
    }
    public DeliveryCabinetVO() {
    }
    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering only one side
     * would misalign every later value.
     */
    private DeliveryCabinetVO(Parcel in) {
        name = in.readString();
        address = in.readString();
        logo = in.readString();
        type = in.readInt();
        status = in.readInt();
    }
    public static final Creator<DeliveryCabinetVO> CREATOR = new Creator<DeliveryCabinetVO>() {
        @Override
        public DeliveryCabinetVO createFromParcel(Parcel in) {
            return new DeliveryCabinetVO(in);
        }

        @Override
        public DeliveryCabinetVO[] newArray(int size) {
            return new DeliveryCabinetVO[size];
        }
    };
}
