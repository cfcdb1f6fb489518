/*
 * Carries an order's delivery tracking data: a list of deliveries, two strings and a list of
 * ComplexTextVO. As a Parcelable, it lets Android pass this data between components. writeToParcel
 * and the private constructor, which CREATOR calls, must handle the same values in the same order.
 */
package com.netease.talnolor.httptask.orderform;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.ArrayList;

public class OrderFormTrackVO extends BaseModel implements Parcelable {

    public static final Creator<OrderFormTrackVO> CREATOR = new Creator<OrderFormTrackVO>() {
        @Override
        public OrderFormTrackVO createFromParcel(Parcel source) {
            return new OrderFormTrackVO(source);
        }

        @Override
        public OrderFormTrackVO[] newArray(int size) {
            return new OrderFormTrackVO[size];
        }
    };
    public ArrayList<DeliveryVO> deliveryList;
    public String subTip;
    public String complainTargetUrl;
    private ArrayList<ComplexTextVO> combineDeliveryPkgList;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The private constructor reads values back in exactly this order, so adding or reordering
        // a write without changing the reads shifts every later value.
        dest.writeTypedList(deliveryList);
        dest.writeString(subTip);
        dest.writeString(complainTargetUrl);
    }

    public OrderFormTrackVO() {

    }

    private OrderFormTrackVO(Parcel in) {
        // createTypedArrayList returns null when a null list was written, so a null deliveryList
        // comes back as null.
        this.deliveryList = in.createTypedArrayList(DeliveryVO.CREATOR);
        this.subTip = in.readString();
        this.complainTargetUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<ComplexTextVO> getCombineDeliveryPkgList() {
        return combineDeliveryPkgList;
    }

    public void setCombineDeliveryPkgList(ArrayList<ComplexTextVO> combineDeliveryPkgList) {
        this.combineDeliveryPkgList = combineDeliveryPkgList;
    }

}
