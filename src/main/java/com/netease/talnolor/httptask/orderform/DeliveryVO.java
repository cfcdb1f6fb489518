/*
 * Describes one shipment of an order: carrier, phone, tracking number, the list of tracking
 * entries, an extra tip, the locker info, and the package's SKU lists and merged-shipment notices.
 * It is Parcelable, but only company, tel, number, content, tips and cabinetInfo are written. On a
 * copy read back from a parcel, complainTargetUrl, skuList, combinePkgSkuList and
 * combineDeliveryPkgList are null. The Parcel constructor reads in the same order that
 * writeToParcel writes, so any new parcelled field must go into both at the same position.
 */
package com.netease.talnolor.httptask.orderform;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;
import com.netease.talnolor.neimodel.OrderSkuVO;
import com.netease.talnolor.neimodel.PkgOrderSkuPairVO;

import java.util.ArrayList;
import java.util.List;

public class DeliveryVO extends BaseModel implements Parcelable {
    private String company;
    private String tel;
    private String number;
    private List<DeliveryDetailVO> content; // 物流详情
    private String tips; // 额外信息

    /**
     * 合单物流，原来的物流信息改成一个公告条，点击之后
     * 再弹窗弹出信息
     */
    private ArrayList<ComplexTextVO> combineDeliveryPkgList;

    /**
     *  多个物流跳转H5
     */
    public String complainTargetUrl;

    /**
     * 该物流对应的skuList列表
     */
    private List<OrderSkuVO> skuList;

    /**
     * 处理过的sku列表
     */
    private List<PkgOrderSkuPairVO> combinePkgSkuList;

    private DeliveryCabinetVO cabinetInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(company);
        dest.writeString(tel);
        dest.writeString(number);
        // Each entry is written through DeliveryDetailVO.writeToParcel. A null list is written as
        // a null marker, and createTypedArrayList then reads it back as null rather than as an
        // empty list.
        dest.writeTypedList(content);
        dest.writeString(tips);
        // writeParcelable writes the class name ahead of the cabinet's own fields, so
        // readParcelable can rebuild the object through DeliveryCabinetVO.CREATOR; a null
        // cabinetInfo is written as a null marker and read back as null.
        dest.writeParcelable(cabinetInfo, flags);
    }

    public DeliveryVO() {

    }

    public DeliveryVO(Parcel in) {
        this.company = in.readString();
        this.tel = in.readString();
        this.number = in.readString();
        // Rebuilds the tracking entries with DeliveryDetailVO.CREATOR, matching the writeTypedList
        // call in writeToParcel.
        this.content = in.createTypedArrayList(DeliveryDetailVO.CREATOR);
        this.tips = in.readString();
        // Uses the cabinet class's own loader so that the class name written by writeParcelable
        // can be resolved.
        this.cabinetInfo = in.readParcelable(DeliveryCabinetVO.class.getClassLoader());
    }


    public static final Parcelable.Creator<DeliveryVO> CREATOR = new Creator<DeliveryVO>() {
        @Override
        public DeliveryVO createFromParcel(Parcel source) {
            return new DeliveryVO(source);
        }

        @Override
        public DeliveryVO[] newArray(int size) {
            return new DeliveryVO[size];
        }
    };

    public String getCompany() {
        return company;
    }

    public String getTel() {
        return tel;
    }

    public String getNumber() {
        return number;
    }

    public List<DeliveryDetailVO> getContent() {
        return content;
    }

    public String getTips() {
        return tips;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setContent(List<DeliveryDetailVO> content) {
        this.content = content;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public DeliveryCabinetVO getCabinetInfo() {
        return cabinetInfo;
    }

    public void setCabinetInfo(DeliveryCabinetVO cabinetInfo) {
        this.cabinetInfo = cabinetInfo;
    }

    public List<OrderSkuVO> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<OrderSkuVO> skuList) {
        this.skuList = skuList;
    }

    public void setCombinePkgSkuList(List<PkgOrderSkuPairVO> combinePkgSkuList) {
        this.combinePkgSkuList = combinePkgSkuList;
    }

    public List<PkgOrderSkuPairVO> getCombinePkgSkuList() {
        return combinePkgSkuList;
    }

    public void setCombineDeliveryPkgList(ArrayList<ComplexTextVO> combineDeliveryPkgList) {
        this.combineDeliveryPkgList = combineDeliveryPkgList;
    }

    public ArrayList<ComplexTextVO> getCombineDeliveryPkgList() {
        return combineDeliveryPkgList;
    }
}
