/*
 * Holds one purchased SKU line within an order. It ties the line to its order, package and cart
 * entry, and carries counts and prices in both numeric and display-text form, along with tags,
 * spec values, nested service, remark, booking, custom and deposit info, and two layout flags. It
 * is a plain container: setters store values and getters return them, with no checks, conversions
 * or derived results. Most state sits behind accessors. commoditiesSeq and hasShowMarked are
 * public fields with no accessors, and kfReferenceUrl is public yet also has a getter and setter,
 * so it can be changed either way.
 */
package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.orderpay.BigSizeDeliveryVO;

import java.util.List;
import com.netease.libs.neimodel.ItemTagVO;

public class OrderSkuVO extends BaseModel {
    /**
     * Numeric unit price; showActualPrice holds its display text, and nothing here keeps the two
     * in step.
     */
    private double actualPrice;                         //商品单价
    private BigSizeDeliveryVO bigSizeDelivery;          //大件配送服务信息
    private ItemBookInfoVO bookInfo;
    private String buySchemeUrl;                        //购买商品url
    /**
     * Public with no getter or setter, so it is read and written only as a field.
     */
    public int commoditiesSeq;                          //分批发货序号
    /**
     * No range check; a zero or negative count is stored as given.
     */
    private int count;                                  //购买数
    private CustomInfoVO customInfo;
    private long itemId;                                //商品Id
    private boolean gift;                               //是否是赠品
    private GlassCustomInfoVO glassCustomInfo;
    private List<ItemTagVO> itemTagList;                //商品标签列表
    /**
     * Public and also reached through getKfReferenceUrl/setKfReferenceUrl; both routes read and
     * write this same field.
     */
    public String kfReferenceUrl;                         //客服订单参数
    private String leaveMessage;                        //用户留言
    /**
     * Separate from packageId; nothing in this class relates the two values.
     */
    private long localPackageId;
    private String name;                                //商品名
    private long orderCartItemId;
    private OrderDepositPurchaseVO orderDepositPurchase;
    private long orderDetailId;                         //订单商品详情Id
    private long orderId;                               //订单id
    private long packageId;                             //包裹id
    private String picUrl;                              //商品图
    private String prefix;                              //商品描述
    private boolean presell;                            //是否是预售
    private OrderSkuPromAttributeVO promAttribute;
    /**
     * Public flag with no accessors; starts false.
     */
    public boolean hasShowMarked;
    private SkuOrderRemarkInfo remarkInfo;
    private double retailPrice;                         //零售价
    private long serviceGroup;                          //商品服务组
    private SkuServiceInfoVO serviceInfo;               //商品服务组信息
    /**
     * Stored as given, not derived: with count 2 and actualPrice 10.5, this stays 0.0 until
     * setSubtotalPrice is called, rather than becoming 21.0.
     */
    private double subtotalPrice;                       //商品小计
    /**
     * Likewise not computed from retailPrice and count; it holds only what setRetailSubtotalPrice
     * stored.
     */
    private double retailSubtotalPrice;                 //sku小计（原价）
    private long skuId;                                 //订单商品SkuId
    private int status;                                 //状态
    private int type;                                   //类型
    /**
     * List reference stored and returned as is; null when never set.
     */
    private List<String> specValueList;                 //规格列表
    private ItemTagVO topLeftTag;                       //商品图标签
    private String showActualPrice;                     //商品实际价格
    private String showRetailPrice;                     //商品原价
    /**
     * Both layout flags start false, and their setters drop the is prefix, as in setHideDivider.
     */
    private boolean isHideDivider = false;              //是否隐藏底部分割线
    private boolean isSplitMarginLeftRight = false;      //是否取消左右边距处理

    public double getActualPrice() {
        return actualPrice;
    }

    public BigSizeDeliveryVO getBigSizeDelivery() {
        return bigSizeDelivery;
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

    /**
     * Returns the stored list itself, so callers that modify it change this object.
     */
    public List<ItemTagVO> getItemTagList() {
        return itemTagList;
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

    /**
     * Null when no promotion attribute was set, so callers reading appExclusiveFlag or promType
     * check for null first.
     */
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
     * Changes only this field; showActualPrice, subtotalPrice and retailSubtotalPrice keep their
     * old values.
     */
    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setBigSizeDelivery(BigSizeDeliveryVO bigSizeDelivery) {
        this.bigSizeDelivery = bigSizeDelivery;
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

    public void setItemTagList(List<ItemTagVO> itemTagList) {
        this.itemTagList = itemTagList;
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
