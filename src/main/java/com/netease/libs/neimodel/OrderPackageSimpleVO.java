/*
 * Holds one package of an order: ids, product name, counts, status, which per-package actions
 * apply, images, spec texts, a tag and jump buttons, with getters and setters for each. It
 * implements Parcelable so it can travel in an Android Parcel. writeToParcel writes the fields in
 * a fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * exactly that order. The two public flags near the top are kept outside that format.
 */
package com.netease.libs.neimodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderPackageSimpleVO extends BaseModel implements Parcelable {
    private long id;                            //包裹号
    private long itemId;                        //商品Id
    private long skuId;                         //商品规格Id
    private String name;                        //商品名称
    private int count;                          //商品数量
    private int sequence;                       //包裹序号
    private int status;                         //包裹状态
    private boolean confirmOption;              //确认收货操作项
    private boolean deliveryOption;             //查看物流操作项
    private boolean returnOption;               //商品退货操作项
    private boolean presell;                    //预售订单标志
    private boolean refundStepOption;           //退款步骤操作项
    private boolean afterSaleOption;            //查看售后操作项
    private boolean giftcard;                   //判断是不是虚拟订单
    private List<String> picUrlList;            //商品图片列表
    private List<String> specValueList;         //商品规格描述
    private boolean rebuyOption;                //重新购买
    private int commentBtnStatus;               //提交评论按钮状态,0:已完成评论 1:提交评论 2:追加评论
    private int type;                           //订单的包裹类型，0:普通，1：分期购，3：散批，5：环球购，6：跨境购，7:特殊普通订单类型（除去37，38特殊类型）
    private ItemTagVO topLeftTag;               //商品左上角标
    private AppShareVO shareInfo;               // 订单分享信息
    private String statusDesc;                  //商品状态
    private String serviceSchemeUrl;
    private String sequenceStr;
    private String shareBtnName;
    private boolean rebateOption;           //是否有返利入口
    private String rebateSchemeUrl;         //返利scheme
    private int allCount;   // 一码多件订单商品总数
    private String combineDeliveryBtnDesc;  // 合单发货按钮文案
    private List<ComplexTextVO> combineDeliveryPkgList; // 拆分其他包裹列表
    private List<OrderJumpButtonVO> orderJumpButtonList; // 跳转按钮列表

    /**
     * Public flags that default to false; writeToParcel does not write them, so an object rebuilt
     * from a Parcel starts with both false again whatever the sender held.
     */
    public boolean isOrderWithDrawShown = false;
    public boolean isCombineOrderMarked = false;

    /**
     * Rebuilds the object from a Parcel filled by writeToParcel. Each read must match the type and
     * position of its write: reading an int where a long was written, or skipping one field,
     * shifts every later read and yields wrong values.
     */
    protected OrderPackageSimpleVO(Parcel in) {
        id = in.readLong();
        itemId = in.readLong();
        skuId = in.readLong();
        name = in.readString();
        count = in.readInt();
        sequence = in.readInt();
        status = in.readInt();
        // Booleans travel as one byte each; any non-zero byte reads as true, so a written 1 comes
        // back true and 0 comes back false.
        confirmOption = in.readByte() != 0;
        deliveryOption = in.readByte() != 0;
        returnOption = in.readByte() != 0;
        presell = in.readByte() != 0;
        refundStepOption = in.readByte() != 0;
        afterSaleOption = in.readByte() != 0;
        giftcard = in.readByte() != 0;
        // createStringArrayList returns null when writeStringList was given null, so a null list
        // survives the round trip as null rather than as an empty list.
        picUrlList = in.createStringArrayList();
        specValueList = in.createStringArrayList();
        rebuyOption = in.readByte() != 0;
        commentBtnStatus = in.readInt();
        type = in.readInt();
        // The class loader of ItemTagVO lets the framework instantiate the tag class named in the
        // parcel; a null tag written by writeParcelable reads back as null.
        topLeftTag = in.readParcelable(ItemTagVO.class.getClassLoader());
        statusDesc = in.readString();
        serviceSchemeUrl = in.readString();
        sequenceStr = in.readString();
        shareBtnName = in.readString();
        rebateOption = in.readByte() != 0;
        rebateSchemeUrl = in.readString();
        allCount = in.readInt();
        combineDeliveryBtnDesc = in.readString();
        // readArrayList returns an untyped ArrayList filled through the given class loader; the
        // assignment to the typed field is unchecked, so element types depend on what writeList
        // stored.
        combineDeliveryPkgList = in.readArrayList(ComplexTextVO.class.getClassLoader());
        orderJumpButtonList = in.readArrayList(OrderJumpButtonVO.class.getClassLoader());
    }

    /**
     * Writes the fields in the same order the Parcel constructor reads them; a new field needs its
     * write here and its read there at the same position, or every later field is read from the
     * wrong place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(itemId);
        dest.writeLong(skuId);
        dest.writeString(name);
        dest.writeInt(count);
        dest.writeInt(sequence);
        dest.writeInt(status);
        // Encodes each boolean as byte 1 or 0, so confirmOption true writes 1 and false writes 0.
        dest.writeByte((byte) (confirmOption ? 1 : 0));
        dest.writeByte((byte) (deliveryOption ? 1 : 0));
        dest.writeByte((byte) (returnOption ? 1 : 0));
        dest.writeByte((byte) (presell ? 1 : 0));
        dest.writeByte((byte) (refundStepOption ? 1 : 0));
        dest.writeByte((byte) (afterSaleOption ? 1 : 0));
        dest.writeByte((byte) (giftcard ? 1 : 0));
        dest.writeStringList(picUrlList);
        dest.writeStringList(specValueList);
        dest.writeByte((byte) (rebuyOption ? 1 : 0));
        dest.writeInt(commentBtnStatus);
        dest.writeInt(type);
        // writeParcelable records the tag's class name before its contents, which is why the
        // reading side passes a class loader.
        dest.writeParcelable(topLeftTag, flags);
        dest.writeString(statusDesc);
        dest.writeString(serviceSchemeUrl);
        dest.writeString(sequenceStr);
        dest.writeString(shareBtnName);
        dest.writeByte((byte) (rebateOption ? 1 : 0));
        dest.writeString(rebateSchemeUrl);
        dest.writeInt(allCount);
        dest.writeString(combineDeliveryBtnDesc);
        // writeList writes each element together with its type, so every element must be a type
        // Parcel can write, such as a Parcelable, or the write fails at runtime.
        dest.writeList(combineDeliveryPkgList);
        dest.writeList(orderJumpButtonList);
    }

    /**
     * Returning 0 reports no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this public static CREATOR field to unparcel the class; createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the given size whose
     * slots are all null.
     */
    public static final Creator<OrderPackageSimpleVO> CREATOR = new Creator<OrderPackageSimpleVO>() {
        @Override
        public OrderPackageSimpleVO createFromParcel(Parcel in) {
            return new OrderPackageSimpleVO(in);
        }

        @Override
        public OrderPackageSimpleVO[] newArray(int size) {
            return new OrderPackageSimpleVO[size];
        }
    };

    /**
     * Leaves every field at its Java default of 0, false or null, with the two public flags at
     * false.
     */
    public OrderPackageSimpleVO() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isGiftcard() {
        return giftcard;
    }

    public void setGiftcard(boolean giftcard) {
        this.giftcard = giftcard;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setConfirmOption(boolean confirmOption) {
        this.confirmOption = confirmOption;
    }

    public void setDeliveryOption(boolean deliveryOption) {
        this.deliveryOption = deliveryOption;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public int getSequence() {
        return sequence;
    }

    public int getStatus() {
        return status;
    }

    public boolean isConfirmOption() {
        return confirmOption;
    }

    public boolean isDeliveryOption() {
        return deliveryOption;
    }

    public boolean isReturnOption() {
        return returnOption;
    }

    public void setReturnOption(boolean returnOption) {
        this.returnOption = returnOption;
    }

    public int getType() {
        return type;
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

    /**
     * Returns the stored list directly, which is null when nothing was set or the parcel carried
     * null.
     */
    public List<String> getPicUrlList() {
        return picUrlList;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through this object; the other list setters work the same way.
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

    public ItemTagVO getTopLeftTag() {
        return topLeftTag;
    }

    public void setTopLeftTag(ItemTagVO topLeftTag) {
        this.topLeftTag = topLeftTag;
    }

    public AppShareVO getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(AppShareVO shareInfo) {
        this.shareInfo = shareInfo;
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
}
