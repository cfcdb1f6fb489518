/*
 * Holds one package line of an order: goods IDs, name, count and sequence, status and its text,
 * per-package flags for actions such as confirming receipt, tracking, returns, refunds,
 * after-sale, rebuying and rebates, plus share, combined-delivery and jump-button data. It
 * implements Parcelable: writeToParcel writes a fixed sequence of fields, and CREATOR hands a
 * Parcel to the Parcel constructor, which reads them back in that same sequence. Most state is
 * private behind plain getters and setters with no checks, while a few public fields at the end
 * are used directly. Several fields are left out of parcelling and come back as defaults.
 */
package com.netease.talnolor.neimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;
import com.netease.libs.neimodel.ItemTagVO;

/**
 * 包裹信息，物流信息
 */
public class OrderPackageSimpleVO extends BaseModel implements Parcelable {
    /**
     * All three IDs open the parcel, written and read as longs in this order.
     */
    private long id;
    private long itemId;
    private long skuId;

    /**
     * 商品名称
     */
    private String name;

    /**
     * 商品数量
     */
    private int count;

    /**
     * 包裹序号
     */
    private int sequence;

    /**
     * 状态类型
     */
    private int status;

    /**
     * 确认收货flag，Y：显示，N：隐藏
     */
    private boolean confirmOption;

    /**
     * 物流跟踪flag, Y：显示, N：隐藏
     */
    private boolean deliveryOption;

    /**
     * 退货申请flag，Y：显示，N：隐藏
     */
    private boolean returnOption;

    /**
     * 是否预售：Y，N
     */
    private boolean presell;

    /**
     * 商品退款申请入口（1：显示 0：隐藏）
     */
    private boolean refundStepOption;

    /**
     * 商品售后申请入口（1：显示 0：隐藏）
     */
    private boolean afterSaleOption;

    /**
     * 是否电子券：Y，N
     */
    private boolean giftcard;

    /**
     * 商品缩略图
     */
    private List<String> picUrlList;

    /**
     * 规格列表
     */
    private List<String> specValueList;

    /**
     * 是否显示再次购买 1：显示 0：隐藏
     */
    private boolean rebuyOption;

    /**
     * 评论状态码（0:未评价,1:已评价）
     */
    private int commentBtnStatus;

    /**
     * 评论文案气泡
     */
    private String commentBubble;

    /**
     * 确认收货气泡文案
     */
    private String confirmBubble;

    /**
     * 商品类型（0:普通商品 1:赠品）
     */
    private int type;

    /**
     * 左上角标签
     */
    private ItemTagVO topLeftTag;

    /**
     * 订单状态文案
     */
    private String statusDesc;

    /**
     * 售后跳转链接
     */
    private String serviceSchemeUrl;

    /**
     * 分享按钮文案
     */
    private String shareBtnName;

    /**
     * 包裹序号文案
     */
    private String sequenceStr;

    /**
     * 分享信息
     */
    private AppShareVO shareInfo;


    /**
     * 返利申请按钮展示
     */
    private boolean rebateOption;


    /**
     * 返利申请跳转链接
     */
    private String rebateSchemeUrl;

    /**
     * 商品总数
     */
    private int allCount;


    /**
     * 发货组合气泡
     */
    private String combineDeliveryBtnDesc;

    /**
     * 组合发货商品列表
     */
    private List<ComplexTextVO> combineDeliveryPkgList;


    /**
     * 订单上的跳转按钮列表
     */
    private List<OrderJumpButtonVO> orderJumpButtonList;

    /**
     * Leaves every field at its default, null, zero or false, to be filled through setters or the
     * public fields.
     */
    public OrderPackageSimpleVO() {
    }

    /**
     * Rebuilds an instance by reading values in exactly the sequence writeToParcel wrote them;
     * each read consumes the next value, so reading one field out of turn or skipping one shifts
     * every later field. Fields not written there (commentBubble, confirmBubble, shareInfo,
     * bottomDesc, orderCommonTip, isOrderWithDrawShown, isCombineOrderMarked) keep their defaults
     * in the rebuilt copy.
     */
    public OrderPackageSimpleVO(Parcel in) {
        this.id = in.readLong();
        this.itemId = in.readLong();
        this.skuId = in.readLong();
        this.name = in.readString();
        this.count = in.readInt();
        this.sequence = in.readInt();
        this.status = in.readInt();
        // Seven flags in a row, one byte each; their order here must match the seven writeByte
        // calls in writeToParcel.
        this.confirmOption = in.readByte() != 0;
        this.deliveryOption = in.readByte() != 0;
        this.returnOption = in.readByte() != 0;
        this.presell = in.readByte() != 0;
        this.refundStepOption = in.readByte() != 0;
        this.afterSaleOption = in.readByte() != 0;
        this.giftcard = in.readByte() != 0;
        // createStringArrayList pairs with writeStringList: a null list written there comes back
        // null, and a list comes back as a new ArrayList.
        this.picUrlList = in.createStringArrayList();
        this.specValueList = in.createStringArrayList();
        this.rebuyOption = in.readByte() != 0;
        this.commentBtnStatus = in.readInt();
        this.type = in.readInt();
        // ItemTagVO's class loader lets the Parcel locate the tag class when rebuilding it.
        this.topLeftTag = in.readParcelable(ItemTagVO.class.getClassLoader());
        this.statusDesc = in.readString();
        this.serviceSchemeUrl = in.readString();
        // sequenceStr is read before shareBtnName, matching writeToParcel rather than the order
        // the fields are declared in; swapping the two reads would silently exchange their values.
        this.sequenceStr = in.readString();
        this.shareBtnName = in.readString();
        this.rebateOption = in.readByte() != 0;
        this.rebateSchemeUrl = in.readString();
        allCount = in.readInt();
        combineDeliveryBtnDesc = in.readString();
        // readArrayList returns a raw ArrayList, so assigning it to List<ComplexTextVO> is
        // unchecked and element types are not verified; the class loader lets Parcel rebuild each
        // element that writeList stored with writeValue.
        combineDeliveryPkgList = in.readArrayList(ComplexTextVO.class.getClassLoader());
        orderJumpButtonList = in.readArrayList(OrderJumpButtonVO.class.getClassLoader());
        // Read last because writeToParcel writes it last; a new parcelled field has to go at the
        // same position in both methods, or later fields would read the wrong bytes.
        commentWithGiftDesc = in.readString();
    }

    /**
     * Writes the parcelled fields in the sequence the Parcel constructor reads them; flags is
     * passed on only to writeParcelable for topLeftTag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.itemId);
        dest.writeLong(this.skuId);
        dest.writeString(this.name);
        dest.writeInt(this.count);
        dest.writeInt(this.sequence);
        dest.writeInt(this.status);
        // For example, confirmOption true writes the byte 1, which the constructor reads as 1 !=
        // 0, giving true; false writes 0.
        dest.writeByte((byte) (this.confirmOption ? 1 : 0));
        dest.writeByte((byte) (this.deliveryOption ? 1 : 0));
        dest.writeByte((byte) (this.returnOption ? 1 : 0));
        dest.writeByte((byte) (this.presell ? 1 : 0));
        dest.writeByte((byte) (this.refundStepOption ? 1 : 0));
        dest.writeByte((byte) (this.afterSaleOption ? 1 : 0));
        dest.writeByte((byte) (this.giftcard ? 1 : 0));
        dest.writeStringList(this.picUrlList);
        dest.writeStringList(this.specValueList);
        dest.writeByte((byte) (this.rebuyOption ? 1 : 0));
        dest.writeInt(this.commentBtnStatus);
        dest.writeInt(this.type);
        // A null topLeftTag is written as a null marker, so the constructor's readParcelable
        // returns null for it.
        dest.writeParcelable(this.topLeftTag, flags);
        dest.writeString(this.statusDesc);
        dest.writeString(this.serviceSchemeUrl);
        dest.writeString(this.sequenceStr);
        dest.writeString(this.shareBtnName);
        dest.writeByte((byte) (this.rebateOption ? 1 : 0));
        dest.writeString(this.rebateSchemeUrl);
        dest.writeInt(this.allCount);
        dest.writeString(this.combineDeliveryBtnDesc);
        // writeList stores each element with writeValue, which throws for element types Parcel
        // cannot marshal, so every ComplexTextVO and OrderJumpButtonVO placed here must be one it
        // can write.
        dest.writeList(this.combineDeliveryPkgList);
        dest.writeList(this.orderJumpButtonList);
        dest.writeString(commentWithGiftDesc);
    }

    /**
     * Returning 0 declares that the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel looks up this static CREATOR when reading an OrderPackageSimpleVO; createFromParcel
     * simply forwards to the Parcel constructor.
     */
    public static final Creator<OrderPackageSimpleVO> CREATOR = new Creator<OrderPackageSimpleVO>() {
        @Override
        public OrderPackageSimpleVO createFromParcel(Parcel source) {
            return new OrderPackageSimpleVO(source);
        }

        @Override
        public OrderPackageSimpleVO[] newArray(int size) {
            // Returns an array with size slots, all null.
            return new OrderPackageSimpleVO[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getItemId() {
        return itemId;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * sequence is stored apart from sequenceStr; nothing here builds one from the other, so
     * setting one leaves the other unchanged.
     */
    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isConfirmOption() {
        return confirmOption;
    }

    public void setConfirmOption(boolean confirmOption) {
        this.confirmOption = confirmOption;
    }

    public boolean isDeliveryOption() {
        return deliveryOption;
    }

    public void setDeliveryOption(boolean deliveryOption) {
        this.deliveryOption = deliveryOption;
    }

    public boolean isReturnOption() {
        return returnOption;
    }

    public void setReturnOption(boolean returnOption) {
        this.returnOption = returnOption;
    }

    public boolean isPresell() {
        return presell;
    }

    public void setPresell(boolean presell) {
        this.presell = presell;
    }

    public boolean isRefundStepOption() {
        return refundStepOption;
    }

    public void setRefundStepOption(boolean refundStepOption) {
        this.refundStepOption = refundStepOption;
    }

    public boolean isAfterSaleOption() {
        return afterSaleOption;
    }

    public void setAfterSaleOption(boolean afterSaleOption) {
        this.afterSaleOption = afterSaleOption;
    }

    public boolean isGiftcard() {
        return giftcard;
    }

    public void setGiftcard(boolean giftcard) {
        this.giftcard = giftcard;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<String> getPicUrlList() {
        return picUrlList;
    }

    /**
     * Keeps the caller's list reference, not a copy; null is accepted and is parcelled as null.
     */
    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public List<String> getSpecValueList() {
        return specValueList;
    }

    public void setSpecValueList(List<String> specValueList) {
        this.specValueList = specValueList;
    }

    public boolean isRebuyOption() {
        return rebuyOption;
    }

    public void setRebuyOption(boolean rebuyOption) {
        this.rebuyOption = rebuyOption;
    }

    public int getCommentBtnStatus() {
        return commentBtnStatus;
    }

    public void setCommentBtnStatus(int commentBtnStatus) {
        this.commentBtnStatus = commentBtnStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ItemTagVO getTopLeftTag() {
        return topLeftTag;
    }

    public void setTopLeftTag(ItemTagVO topLeftTag) {
        this.topLeftTag = topLeftTag;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getServiceSchemeUrl() {
        return serviceSchemeUrl;
    }

    public void setServiceSchemeUrl(String serviceSchemeUrl) {
        this.serviceSchemeUrl = serviceSchemeUrl;
    }

    public String getSequenceStr() {
        return sequenceStr;
    }

    public void setSequenceStr(String sequenceStr) {
        this.sequenceStr = sequenceStr;
    }

    public String getShareBtnName() {
        return shareBtnName;
    }

    public void setShareBtnName(String shareBtnName) {
        this.shareBtnName = shareBtnName;
    }

    /**
     * shareInfo is not written to the parcel, so on a copy rebuilt from a Parcel this returns null
     * unless set again.
     */
    public AppShareVO getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(AppShareVO shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * bottomDesc is declared near the end of the class and, like shareInfo, is not parcelled.
     */
    public BottomDescVO getBottomDesc() {
        return bottomDesc;
    }

    public void setBottomDesc(BottomDescVO bottomDesc) {
        this.bottomDesc = bottomDesc;
    }

    public boolean isRebateOption() {
        return rebateOption;
    }

    public void setRebateOption(boolean rebateOption) {
        this.rebateOption = rebateOption;
    }

    public String getRebateSchemeUrl() {
        return rebateSchemeUrl;
    }

    public void setRebateSchemeUrl(String rebateSchemeUrl) {
        this.rebateSchemeUrl = rebateSchemeUrl;
    }

    /**
     * allCount is set and parcelled separately from count; no code here derives one from the
     * other.
     */
    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public String getCombineDeliveryBtnDesc() {
        return combineDeliveryBtnDesc;
    }

    public void setCombineDeliveryBtnDesc(String combineDeliveryBtnDesc) {
        this.combineDeliveryBtnDesc = combineDeliveryBtnDesc;
    }

    /**
     * Returns the stored list; on a rebuilt copy this is the ArrayList that readArrayList
     * produced, or null if null was written.
     */
    public List<ComplexTextVO> getCombineDeliveryPkgList() {
        return combineDeliveryPkgList;
    }

    public void setCombineDeliveryPkgList(List<ComplexTextVO> combineDeliveryPkgList) {
        this.combineDeliveryPkgList = combineDeliveryPkgList;
    }

    public List<OrderJumpButtonVO> getOrderJumpButtonList() {
        return orderJumpButtonList;
    }

    public void setOrderJumpButtonList(List<OrderJumpButtonVO> orderJumpButtonList) {
        this.orderJumpButtonList = orderJumpButtonList;
    }

    /**
     * confirmBubble and commentBubble are not written to the parcel, so a rebuilt copy returns
     * null from both getters.
     */
    public String getConfirmBubble() {
        return confirmBubble;
    }

    public void setConfirmBubble(String confirmBubble) {
        this.confirmBubble = confirmBubble;
    }

    public String getCommentBubble() {
        return commentBubble;
    }

    public void setCommentBubble(String commentBubble) {
        this.commentBubble = commentBubble;
    }

    /**
     * Declared after its accessors, which changes nothing; orderCommonTip just below is likewise
     * not parcelled and starts null.
     */
    private BottomDescVO bottomDesc;

    // 订单通用提示
    public List<ComplexTextVO> orderCommonTip;
    /**
     * Public, default false and left out of writeToParcel, so a copy rebuilt from a Parcel has
     * false whatever the sender held; isCombineOrderMarked below behaves the same way.
     */
    public boolean isOrderWithDrawShown = false;
    //联合订单标识
    public boolean isCombineOrderMarked = false;

    //评价有礼文案
    public String commentWithGiftDesc;
}
