/*
 * Model of one order package that can also be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor form a pair: they walk the same fields in the same
 * order, and CREATOR hands Android that constructor for unmarshalling. Fields outside that pair,
 * the two public flags and shareInfo, are never written, so a copy rebuilt from a parcel has them
 * false and null. All other state sits in private fields behind plain getters and setters that
 * store and return references without copies or checks.
 */
package com.qiyukf.yxbiz.neimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;
import com.netease.libs.neimodel.ItemTagVO;

@SuppressWarnings("WeakerAccess")
public class OrderPackageSimpleVO extends BaseModel implements Parcelable {
    /**
     * Neither this flag nor the next is written to the parcel, so a rebuilt copy starts false and
     * any value set here stays with this instance only.
     */
    public boolean isOrderWithDrawShown = false;
    public boolean isCombineOrderMarked = false;
    private long id;
    private long itemId;
    private long skuId;
    private String name;
    private int count;
    private int sequence;
    private int status;
    private boolean confirmOption;
    private boolean deliveryOption;
    private boolean returnOption;
    private boolean presell;
    private boolean refundStepOption;
    private boolean afterSaleOption;
    private boolean giftcard;
    private List<String> picUrlList;
    private List<String> specValueList;
    private boolean rebuyOption;
    private int commentBtnStatus;
    private int type;
    private ItemTagVO topLeftTag;
    private String statusDesc;
    private String serviceSchemeUrl;
    private String sequenceStr;
    private String shareBtnName;
    private boolean rebateOption;
    private String rebateSchemeUrl;
    private int allCount;
    private String combineDeliveryBtnDesc;
    private List<ComplexTextVO> combineDeliveryPkgList;

    /**
     * Left out of writeToParcel, so it is null after a parcel round trip and must be set again
     * where it is needed.
     */
    private AppShareVO shareInfo;
    private List<OrderJumpButtonVO> orderJumpButtonList;

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this empty
     * one keeps new OrderPackageSimpleVO() available.
     */
    public OrderPackageSimpleVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.itemId);
        dest.writeLong(this.skuId);
        dest.writeString(this.name);
        dest.writeInt(this.count);
        dest.writeInt(this.sequence);
        dest.writeInt(this.status);
        // Each flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.confirmOption ? (byte) 1 : (byte) 0);
        dest.writeByte(this.deliveryOption ? (byte) 1 : (byte) 0);
        dest.writeByte(this.returnOption ? (byte) 1 : (byte) 0);
        dest.writeByte(this.presell ? (byte) 1 : (byte) 0);
        dest.writeByte(this.refundStepOption ? (byte) 1 : (byte) 0);
        dest.writeByte(this.afterSaleOption ? (byte) 1 : (byte) 0);
        dest.writeByte(this.giftcard ? (byte) 1 : (byte) 0);
        // writeStringList records a null list as length -1, which createStringArrayList turns back
        // into null, while an empty list comes back as an empty ArrayList.
        dest.writeStringList(this.picUrlList);
        dest.writeStringList(this.specValueList);
        dest.writeByte(this.rebuyOption ? (byte) 1 : (byte) 0);
        dest.writeInt(this.commentBtnStatus);
        dest.writeInt(this.type);
        // Writes the tag's class name ahead of its data so readParcelable can find its creator; a
        // null tag is written as null and read back as null.
        dest.writeParcelable(this.topLeftTag, flags);
        dest.writeString(this.statusDesc);
        dest.writeString(this.serviceSchemeUrl);
        dest.writeString(this.sequenceStr);
        dest.writeString(this.shareBtnName);
        dest.writeByte(this.rebateOption ? (byte) 1 : (byte) 0);
        dest.writeString(this.rebateSchemeUrl);
        dest.writeInt(this.allCount);
        dest.writeString(this.combineDeliveryBtnDesc);
        // writeList stores the size, or -1 for null, then each element through writeValue, so
        // ComplexTextVO and OrderJumpButtonVO elements must be of a kind Parcel can write.
        dest.writeList(this.combineDeliveryPkgList);
        dest.writeList(this.orderJumpButtonList);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; the two public flags and
     * shareInfo keep their defaults.
     */
    public OrderPackageSimpleVO(Parcel in) {
        this.id = in.readLong();
        this.itemId = in.readLong();
        this.skuId = in.readLong();
        this.name = in.readString();
        this.count = in.readInt();
        this.sequence = in.readInt();
        this.status = in.readInt();
        // Any nonzero byte reads as true, so the 1 written for true gives true and the 0 for false
        // gives false.
        this.confirmOption = in.readByte() != 0;
        this.deliveryOption = in.readByte() != 0;
        this.returnOption = in.readByte() != 0;
        this.presell = in.readByte() != 0;
        this.refundStepOption = in.readByte() != 0;
        this.afterSaleOption = in.readByte() != 0;
        this.giftcard = in.readByte() != 0;
        // Returns a new ArrayList, or null when -1 was written for a null list.
        this.picUrlList = in.createStringArrayList();
        this.specValueList = in.createStringArrayList();
        this.rebuyOption = in.readByte() != 0;
        this.commentBtnStatus = in.readInt();
        this.type = in.readInt();
        // The class loader lets readParcelable resolve ItemTagVO's creator from the class name
        // that writeParcelable stored.
        this.topLeftTag = in.readParcelable(ItemTagVO.class.getClassLoader());
        this.statusDesc = in.readString();
        this.serviceSchemeUrl = in.readString();
        this.sequenceStr = in.readString();
        this.shareBtnName = in.readString();
        this.rebateOption = in.readByte() != 0;
        this.rebateSchemeUrl = in.readString();
        this.allCount = in.readInt();
        this.combineDeliveryBtnDesc = in.readString();
        // readArrayList returns a raw ArrayList filled through readValue, so element types are not
        // checked at this assignment; a list written as null comes back null.
        this.combineDeliveryPkgList = in.readArrayList(ComplexTextVO.class.getClassLoader());
        this.orderJumpButtonList = in.readArrayList(OrderJumpButtonVO.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * parcel.
     */
    public static final Creator<OrderPackageSimpleVO> CREATOR = new Creator<OrderPackageSimpleVO>() {
        @Override
        public OrderPackageSimpleVO createFromParcel(Parcel source) {
            return new OrderPackageSimpleVO(source);
        }

        @Override
        public OrderPackageSimpleVO[] newArray(int size) {
            return new OrderPackageSimpleVO[size];
        }
    };

    public int getAllCount() {
        return allCount;
    }

    public String getCombineDeliveryBtnDesc() {
        return combineDeliveryBtnDesc;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object; it is null
     * after a round trip if null was written.
     */
    public List<ComplexTextVO> getCombineDeliveryPkgList() {
        return combineDeliveryPkgList;
    }

    public int getCommentBtnStatus() {
        return commentBtnStatus;
    }

    public int getCount() {
        return count;
    }

    public long getId() {
        return id;
    }

    public long getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public List<OrderJumpButtonVO> getOrderJumpButtonList() {
        return orderJumpButtonList;
    }

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public String getRebateSchemeUrl() {
        return rebateSchemeUrl;
    }

    public int getSequence() {
        return sequence;
    }

    public String getSequenceStr() {
        return sequenceStr;
    }

    public String getServiceSchemeUrl() {
        return serviceSchemeUrl;
    }

    public String getShareBtnName() {
        return shareBtnName;
    }

    /**
     * Null for any copy made from a parcel, since shareInfo is not parceled.
     */
    public AppShareVO getShareInfo() {
        return shareInfo;
    }

    public long getSkuId() {
        return skuId;
    }

    public List<String> getSpecValueList() {
        return specValueList;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public ItemTagVO getTopLeftTag() {
        return topLeftTag;
    }

    public int getType() {
        return type;
    }

    public boolean isAfterSaleOption() {
        return afterSaleOption;
    }

    public boolean isConfirmOption() {
        return confirmOption;
    }

    public boolean isDeliveryOption() {
        return deliveryOption;
    }

    public boolean isGiftcard() {
        return giftcard;
    }

    public boolean isPresell() {
        return presell;
    }

    public boolean isRebateOption() {
        return rebateOption;
    }

    public boolean isRebuyOption() {
        return rebuyOption;
    }

    public boolean isRefundStepOption() {
        return refundStepOption;
    }

    public boolean isReturnOption() {
        return returnOption;
    }

    /**
     * Setters only store the given value; none checks ranges, nulls or whether the flags agree
     * with each other.
     */
    public void setAfterSaleOption(boolean afterSaleOption) {
        this.afterSaleOption = afterSaleOption;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public void setCombineDeliveryBtnDesc(String combineDeliveryBtnDesc) {
        this.combineDeliveryBtnDesc = combineDeliveryBtnDesc;
    }

    public void setCombineDeliveryPkgList(List<ComplexTextVO> combineDeliveryPkgList) {
        this.combineDeliveryPkgList = combineDeliveryPkgList;
    }

    public void setCommentBtnStatus(int commentBtnStatus) {
        this.commentBtnStatus = commentBtnStatus;
    }

    public void setConfirmOption(boolean confirmOption) {
        this.confirmOption = confirmOption;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDeliveryOption(boolean deliveryOption) {
        this.deliveryOption = deliveryOption;
    }

    public void setGiftcard(boolean giftcard) {
        this.giftcard = giftcard;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderJumpButtonList(List<OrderJumpButtonVO> orderJumpButtonList) {
        this.orderJumpButtonList = orderJumpButtonList;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public void setPresell(boolean presell) {
        this.presell = presell;
    }

    public void setRebateOption(boolean rebateOption) {
        this.rebateOption = rebateOption;
    }

    public void setRebateSchemeUrl(String rebateSchemeUrl) {
        this.rebateSchemeUrl = rebateSchemeUrl;
    }

    public void setRebuyOption(boolean rebuyOption) {
        this.rebuyOption = rebuyOption;
    }

    public void setRefundStepOption(boolean refundStepOption) {
        this.refundStepOption = refundStepOption;
    }

    public void setReturnOption(boolean returnOption) {
        this.returnOption = returnOption;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSequenceStr(String sequenceStr) {
        this.sequenceStr = sequenceStr;
    }

    public void setServiceSchemeUrl(String serviceSchemeUrl) {
        this.serviceSchemeUrl = serviceSchemeUrl;
    }

    public void setShareBtnName(String shareBtnName) {
        this.shareBtnName = shareBtnName;
    }

    public void setShareInfo(AppShareVO shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setSpecValueList(List<String> specValueList) {
        this.specValueList = specValueList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    /**
     * The tag is stored by reference and, when this object is parceled, written with
     * writeParcelable.
     */
    public void setTopLeftTag(ItemTagVO topLeftTag) {
        this.topLeftTag = topLeftTag;
    }

    public void setType(int type) {
        this.type = type;
    }
}
