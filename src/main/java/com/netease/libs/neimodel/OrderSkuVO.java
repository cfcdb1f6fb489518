/*
 * Holds one SKU line of an order as a plain data model. It keeps ids linking the line to its cart
 * item, order, order detail and packages, display data such as name, picture, specs and tag, and
 * prices both as numbers and as preformatted strings. Nested objects carry promotion, service,
 * custom, glass, book, deposit and remark details. Each private field has a plain getter and
 * setter with no checks and nothing derived, so callers must keep related fields consistent
 * themselves. The two public fields have no accessors.
 */
package com.netease.libs.neimodel;

import java.util.List;

/**
 * There is no constructor, so numeric fields start at 0, booleans at false and references at null
 * until a setter runs.
 */
public class OrderSkuVO extends BaseModel {
    private OrderSkuPromAttributeVO promAttribute;
    private CustomInfoVO customInfo;
    private long serviceGroup;
    /**
     * Stored apart from serviceGroup; setting one never changes the other.
     */
    private SkuServiceInfoVO serviceInfo;
    /**
     * These ids and packageId below are separate longs, and an unset id reads as 0, so a real 0
     * cannot be told apart from an absent one.
     */
    private long orderCartItemId;
    private long orderId;
    private long orderDetailId;
    private long localPackageId;
    /**
     * The setter keeps the caller's list reference and the getter returns that same reference, so
     * later changes to the list show through this object; it may be null.
     */
    private List<String> specValueList;
    private String picUrl;
    private String name;
    /**
     * Stored as given with no lower bound, and nothing here ties it to the subtotal fields.
     */
    private int count;
    private String prefix;
    private boolean presell;
    private boolean gift;
    private long skuId;
    private long itemId;
    private ItemBookInfoVO bookInfo;
    /**
     * Preformatted text kept apart from actualPrice; neither setter updates the other, so both
     * must be set together.
     */
    private String showActualPrice;
    private double retailPrice;
    /**
     * Subtotals are not computed here from price and count: with count 3 and retailPrice 10.0,
     * retailSubtotalPrice stays 0.0 until its own setter is called.
     */
    private double subtotalPrice;
    private double retailSubtotalPrice;
    private double actualPrice;
    /**
     * type and status are raw ints taken as given, with no range or code check here.
     */
    private int type;
    private int status;
    private String buySchemeUrl;
    private String kfReferenceUrl;
    /**
     * Public and without accessors, so these two are read and written directly on the instance.
     */
    public boolean hasShowMarked;
    public int commoditiesSeq;
    private long packageId;

    private String leaveMessage;
    private OrderDepositPurchaseVO orderDepositPurchase;

    private GlassCustomInfoVO glassCustomInfo;

    private ItemTagVO topLeftTag;

    private String showRetailPrice;
    /**
     * Both flags start false; their accessors drop the is prefix on the setter side, giving
     * setHideDivider and setSplitMarginLeftRight.
     */
    private boolean isHideDivider = false;//是否隐藏分隔线
    private boolean isSplitMarginLeftRight = false;

    private SkuOrderRemarkInfo remarkInfo;

    public CustomInfoVO getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(CustomInfoVO customInfo) {
        this.customInfo = customInfo;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSpecValueList(List<String> specValueList) {
        this.specValueList = specValueList;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public List<String> getSpecValueList() {
        return specValueList;
    }

    public boolean isPresell() {
        return presell;
    }

    public void setPresell(boolean presell) {
        this.presell = presell;
    }

    public boolean isGift() {
        return gift;
    }

    public void setGift(boolean gift) {
        this.gift = gift;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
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

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public double getSubtotalPrice() {
        return subtotalPrice;
    }

    public void setSubtotalPrice(double subtotalPrice) {
        this.subtotalPrice = subtotalPrice;
    }

    public double getRetailSubtotalPrice() {
        return retailSubtotalPrice;
    }

    public void setRetailSubtotalPrice(double retailSubtotalPrice) {
        this.retailSubtotalPrice = retailSubtotalPrice;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public OrderSkuPromAttributeVO getPromAttribute() {
        return promAttribute;
    }

    public void setPromAttribute(OrderSkuPromAttributeVO promAttribute) {
        this.promAttribute = promAttribute;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBuySchemeUrl() {
        return buySchemeUrl;
    }

    public void setBuySchemeUrl(String buySchemeUrl) {
        this.buySchemeUrl = buySchemeUrl;
    }

    public ItemTagVO getTopLeftTag() {
        return topLeftTag;
    }

    public void setTopLeftTag(ItemTagVO topLeftTag) {
        this.topLeftTag = topLeftTag;
    }

    public GlassCustomInfoVO getGlassCustomInfo() {
        return glassCustomInfo;
    }

    public void setGlassCustomInfo(GlassCustomInfoVO glassCustomInfo) {
        this.glassCustomInfo = glassCustomInfo;
    }

    public String getShowActualPrice() {
        return showActualPrice;
    }

    public void setShowActualPrice(String showActualPrice) {
        this.showActualPrice = showActualPrice;
    }

    public String getShowRetailPrice() {
        return showRetailPrice;
    }

    public void setShowRetailPrice(String showRetailPrice) {
        this.showRetailPrice = showRetailPrice;
    }

    public boolean isHideDivider() {
        return isHideDivider;
    }

    /**
     * The parameter name differs from the field, so the field is assigned without this.
     */
    public void setHideDivider(boolean hideDivider) {
        isHideDivider = hideDivider;
    }

    public String getKfReferenceUrl() {
        return kfReferenceUrl;
    }

    public void setKfReferenceUrl(String kfReferenceUrl) {
        this.kfReferenceUrl = kfReferenceUrl;
    }

    public boolean isSplitMarginLeftRight() {
        return isSplitMarginLeftRight;
    }

    public void setSplitMarginLeftRight(boolean splitMarginLeftRight) {
        isSplitMarginLeftRight = splitMarginLeftRight;
    }

    public ItemBookInfoVO getBookInfo() {
        return bookInfo;
    }

    public void setBookInfo(ItemBookInfoVO bookInfo) {
        this.bookInfo = bookInfo;
    }

    public long getOrderCartItemId() {
        return orderCartItemId;
    }

    public void setOrderCartItemId(long orderCartItemId) {
        this.orderCartItemId = orderCartItemId;
    }

    public long getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(long orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public long getLocalPackageId() {
        return localPackageId;
    }

    public void setLocalPackageId(long localPackageId) {
        this.localPackageId = localPackageId;
    }

    public SkuOrderRemarkInfo getRemarkInfo() {
        return remarkInfo;
    }

    public void setRemarkInfo(SkuOrderRemarkInfo remarkInfo) {
        this.remarkInfo = remarkInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    public long getServiceGroup() {
        return serviceGroup;
    }

    public void setServiceGroup(long serviceGroup) {
        this.serviceGroup = serviceGroup;
    }

    public SkuServiceInfoVO getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(SkuServiceInfoVO serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public OrderDepositPurchaseVO getOrderDepositPurchase() {
        return orderDepositPurchase;
    }

    public void setOrderDepositPurchase(OrderDepositPurchaseVO orderDepositPurchase) {
        this.orderDepositPurchase = orderDepositPurchase;
    }

    /**
     * packageId and localPackageId each have their own accessor pair, and neither is derived from
     * the other.
     */
    public long getPackageId() {
        return packageId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }
}
