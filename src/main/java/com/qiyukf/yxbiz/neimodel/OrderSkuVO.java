/*
 * Describes one item line of an order. It holds ids linking the line to its order, package, cart
 * item and detail; name and picture; prices both as numbers and as display strings; a count and
 * spec values; and optional nested objects such as bookInfo, promAttribute, remarkInfo and
 * serviceInfo. There is no logic: each getter returns the stored value and each setter replaces
 * it, so totals and display strings stay whatever was last set. Two layout flags, hideDivider and
 * splitMarginLeftRight, start false.
 */
package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;
import com.netease.libs.neimodel.ItemTagVO;

public class OrderSkuVO extends BaseModel {

    private double actualPrice;
    private ItemBookInfoVO bookInfo;
    private String buySchemeUrl;
    /**
     * Stored on its own. setCount(3) on a line with actualPrice 10 does not change subtotalPrice
     * or retailSubtotalPrice, so the caller must set those separately.
     */
    private int count;
    private CustomInfoVO customInfo;
    private GlassCustomInfoVO glassCustomInfo;
    private boolean gift;
    private long itemId;
    /**
     * Public and also wrapped by getKfReferenceUrl and setKfReferenceUrl, so direct writes and
     * setter writes reach the same field.
     */
    public String kfReferenceUrl;
    private String leaveMessage;
    /**
     * Public with no accessor, so it is read and written only by direct field access. Nothing in
     * this class assigns it, so it stays 0 unless set from outside.
     */
    public int commoditiesSeq;
    /**
     * localPackageId and packageId are separate longs, and no method here keeps them in step.
     */
    private long localPackageId;
    private String name;
    private long orderCartItemId;
    private long orderDetailId;
    /**
     * Nested objects like this one are null until set, and their getters then return null.
     */
    private OrderDepositPurchaseVO orderDepositPurchase;
    private long orderId;
    private long packageId;
    private String picUrl;
    private String prefix;
    private boolean presell;
    private OrderSkuPromAttributeVO promAttribute;
    private SkuOrderRemarkInfo remarkInfo;
    /**
     * retailPrice and actualPrice are numeric, while showRetailPrice and showActualPrice are
     * separate strings. None is derived from another, so updating a number leaves its display
     * string as it was.
     */
    private double retailPrice;
    private double retailSubtotalPrice;
    private long serviceGroup;
    private SkuServiceInfoVO serviceInfo;
    private String showActualPrice;
    private String showRetailPrice;
    private long skuId;
    /**
     * Held by reference, so changes to the caller's list after setSpecValueList are visible
     * through getSpecValueList.
     */
    private List<String> specValueList;
    private int status;
    private double subtotalPrice;
    private ItemTagVO topLeftTag;
    private int type;

    /**
     * Both layout flags start false and change only through their setters. Their accessors drop
     * the is prefix, as in setHideDivider.
     */
    private boolean isHideDivider = false;
    private boolean isSplitMarginLeftRight = false;
    /**
     * Public flag with no accessor that starts false; only direct field access reads or changes
     * it.
     */
    public boolean hasShowMarked;

    public double getActualPrice() {
        return actualPrice;
    }

    public ItemBookInfoVO getBookInfo() {
        return bookInfo;
    }

    public String getBuySchemeUrl() {
        return buySchemeUrl;
    }

    public int getCount() {
        return count;
    }

    public CustomInfoVO getCustomInfo() {
        return customInfo;
    }

    public GlassCustomInfoVO getGlassCustomInfo() {
        return glassCustomInfo;
    }

    public long getItemId() {
        return itemId;
    }

    public String getKfReferenceUrl() {
        return kfReferenceUrl;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public long getLocalPackageId() {
        return localPackageId;
    }

    public String getName() {
        return name;
    }

    public long getOrderCartItemId() {
        return orderCartItemId;
    }

    public OrderDepositPurchaseVO getOrderDepositPurchase() {
        return orderDepositPurchase;
    }

    public long getOrderDetailId() {
        return orderDetailId;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getPackageId() {
        return packageId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPrefix() {
        return prefix;
    }

    public OrderSkuPromAttributeVO getPromAttribute() {
        return promAttribute;
    }

    public SkuOrderRemarkInfo getRemarkInfo() {
        return remarkInfo;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public double getRetailSubtotalPrice() {
        return retailSubtotalPrice;
    }

    public long getServiceGroup() {
        return serviceGroup;
    }

    public SkuServiceInfoVO getServiceInfo() {
        return serviceInfo;
    }

    public String getShowActualPrice() {
        return showActualPrice;
    }

    public String getShowRetailPrice() {
        return showRetailPrice;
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

    public double getSubtotalPrice() {
        return subtotalPrice;
    }

    public ItemTagVO getTopLeftTag() {
        return topLeftTag;
    }

    public int getType() {
        return type;
    }

    public boolean isGift() {
        return gift;
    }

    public boolean isHideDivider() {
        return isHideDivider;
    }

    public boolean isPresell() {
        return presell;
    }

    public boolean isSplitMarginLeftRight() {
        return isSplitMarginLeftRight;
    }

    /**
     * Setters do no validation, so negative prices, counts or ids are stored exactly as given.
     */
    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setBookInfo(ItemBookInfoVO bookInfo) {
        this.bookInfo = bookInfo;
    }

    public void setBuySchemeUrl(String buySchemeUrl) {
        this.buySchemeUrl = buySchemeUrl;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCustomInfo(CustomInfoVO customInfo) {
        this.customInfo = customInfo;
    }

    public void setGift(boolean gift) {
        this.gift = gift;
    }

    public void setGlassCustomInfo(GlassCustomInfoVO glassCustomInfo) {
        this.glassCustomInfo = glassCustomInfo;
    }

    public void setHideDivider(boolean hideDivider) {
        isHideDivider = hideDivider;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setKfReferenceUrl(String kfReferenceUrl) {
        this.kfReferenceUrl = kfReferenceUrl;
    }

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    public void setLocalPackageId(long localPackageId) {
        this.localPackageId = localPackageId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderCartItemId(long orderCartItemId) {
        this.orderCartItemId = orderCartItemId;
    }

    public void setOrderDepositPurchase(OrderDepositPurchaseVO orderDepositPurchase) {
        this.orderDepositPurchase = orderDepositPurchase;
    }

    public void setOrderDetailId(long orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setPresell(boolean presell) {
        this.presell = presell;
    }

    /**
     * promAttribute is stored by reference, so changing the returned object changes what this line
     * reports.
     */
    public void setPromAttribute(OrderSkuPromAttributeVO promAttribute) {
        this.promAttribute = promAttribute;
    }

    public void setRemarkInfo(SkuOrderRemarkInfo remarkInfo) {
        this.remarkInfo = remarkInfo;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public void setRetailSubtotalPrice(double retailSubtotalPrice) {
        this.retailSubtotalPrice = retailSubtotalPrice;
    }

    public void setServiceGroup(long serviceGroup) {
        this.serviceGroup = serviceGroup;
    }

    public void setServiceInfo(SkuServiceInfoVO serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public void setShowActualPrice(String showActualPrice) {
        this.showActualPrice = showActualPrice;
    }

    public void setShowRetailPrice(String showRetailPrice) {
        this.showRetailPrice = showRetailPrice;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    /**
     * Passing null stores null; getSpecValueList then returns null rather than an empty list.
     */
    public void setSpecValueList(List<String> specValueList) {
        this.specValueList = specValueList;
    }

    public void setSplitMarginLeftRight(boolean splitMarginLeftRight) {
        isSplitMarginLeftRight = splitMarginLeftRight;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtotalPrice(double subtotalPrice) {
        this.subtotalPrice = subtotalPrice;
    }

    public void setTopLeftTag(ItemTagVO topLeftTag) {
        this.topLeftTag = topLeftTag;
    }

    public void setType(int type) {
        this.type = type;
    }
}
