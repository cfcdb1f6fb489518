/*
 * Describes one SKU line in an order cart: identifiers, name and picture, count, numeric and
 * display prices, gift and presell flags, tags, and nested info objects for booking, deposit,
 * service, warehouse, policy and more. State lives only in private fields; each getter returns the
 * stored value or reference and each setter replaces it, with no checks, copies or derived values.
 * Nothing is computed here, so every price, flag and string must arrive already filled in, and a
 * field never set reads as null, 0, 0.0 or false.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.goods.GoodsIconDescTagVO;
import com.netease.talnolor.httptask.refund.prompt.ItemServiceWarnToastVO;
import com.netease.talnolor.httptask.shoppingcart.SkuPolicyVO;
import com.netease.talnolor.neimodel.CustomInfoVO;
import com.netease.talnolor.neimodel.ItemBookInfoVO;
import com.netease.libs.neimodel.ItemTagVO;
import com.netease.talnolor.neimodel.SkuOrderRemarkInfo;

import java.util.List;
import com.netease.yanxuan.httptask.orderpay.BigSizeDeliveryVO;

public class OrderCartItemVO extends BaseModel {

    /**
     * id is a String while skuId and itemId are longs; the three are stored separately and nothing
     * here keeps them consistent.
     */
    private String id;
    private String extId;
    private String name;
    private String picUrl;
    private long skuId;
    private long itemId;
    /**
     * count is a plain int with no lower bound; an unset count reads as 0.
     */
    private int count;
    /**
     * The numeric prices are doubles, so sums of them can carry binary rounding, for example 0.1 +
     * 0.2 gives 0.30000000000000004; showActualPrice and showRetailPrice are separate strings and
     * are not derived from these doubles.
     */
    private double subtotalPrice;
    private double retailSubtotalPrice;
    private double retailPrice;
    /**
     * gift and presell are independent booleans; nothing here stops both being true.
     */
    private boolean gift;
    private double actualPrice;
    private String showActualPrice;
    private String showRetailPrice;
    private boolean presell;
    private String presellDesc;
    private String priceDesc;
    /**
     * 规格属性列表
     */
    private List<String> specValueList;
    /**
     * itemTagList, topLeftTag and tag are independent of each other; any of them may be null when
     * not supplied.
     */
    private List<ItemTagVO> itemTagList;
    private ItemTagVO topLeftTag;
    private ItemTagVO tag;
    /**
     * The nested info objects below are all optional references; code reading them must handle
     * null, since no default instance is created here.
     */
    private CustomInfoVO customInfo;
    private ItemBookInfoVO bookInfo;
    private DepositPurchaseVO depositPurchase;
    private SkuOrderRemarkInfo remarkInfo;
    private GoodsIconDescTagVO itemRedPackageInfo;
    private BigSizeDeliveryVO bigSizeDelivery;
    private ItemServiceInfoVO serviceInfo;
    private ItemServiceWarnToastVO warnDlg;
    private SleepingPlanVO sleepPlanInfo;
    private SkuWarehouseInfoVO warehouseInfo;
    private SkuPolicyVO policy;
    /**
     * 商品前缀 例如:秒杀
     */
    private String prefix;
    /**
     * 商品失效原因描述
     */
    private String warnDesc;
    /**
     * 判断当前商品是否是有限的
     */
    private boolean limitedFlag;

    /**
     * Always returns 0, whatever the fields hold.
     */
    public int describeContents() {
        return 0;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public BigSizeDeliveryVO getBigSizeDelivery() {
        return bigSizeDelivery;
    }

    public ItemBookInfoVO getBookInfo() {
        return bookInfo;
    }

    public int getCount() {
        return count;
    }

    public CustomInfoVO getCustomInfo() {
        return customInfo;
    }

    public DepositPurchaseVO getDepositPurchase() {
        return depositPurchase;
    }

    public String getExtId() {
        return extId;
    }

    public String getId() {
        return id;
    }

    public long getItemId() {
        return itemId;
    }

    public GoodsIconDescTagVO getItemRedPackageInfo() {
        return itemRedPackageInfo;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list are seen by this
     * object.
     */
    public List<ItemTagVO> getItemTagList() {
        return itemTagList;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public SkuPolicyVO getPolicy() {
        return policy;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getPresellDesc() {
        return presellDesc;
    }

    public String getPriceDesc() {
        return priceDesc;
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

    public ItemServiceInfoVO getServiceInfo() {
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

    public SleepingPlanVO getSleepPlanInfo() {
        return sleepPlanInfo;
    }

    /**
     * Like getItemTagList, hands back the live list rather than a copy.
     */
    public List<String> getSpecValueList() {
        return specValueList;
    }

    public double getSubtotalPrice() {
        return subtotalPrice;
    }

    public ItemTagVO getTag() {
        return tag;
    }

    public ItemTagVO getTopLeftTag() {
        return topLeftTag;
    }

    public SkuWarehouseInfoVO getWarehouseInfo() {
        return warehouseInfo;
    }

    public String getWarnDesc() {
        return warnDesc;
    }

    public ItemServiceWarnToastVO getWarnDlg() {
        return warnDlg;
    }

    public boolean isGift() {
        return gift;
    }

    /**
     * 判断当前商品是否限制
     *
     * @return true: 有库存限制，false:没有限制
     */
    public boolean isLimitedFlag() {
        // Reads false unless limitedFlag has been set to true.
        return limitedFlag;
    }

    public boolean isPresell() {
        return presell;
    }

    /**
     * Changing actualPrice leaves showActualPrice untouched, so the displayed string can differ
     * until it is set too.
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

    /**
     * Stores any int, including 0 or negative values, without validation.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setCustomInfo(CustomInfoVO customInfo) {
        this.customInfo = customInfo;
    }

    public void setDepositPurchase(DepositPurchaseVO depositPurchase) {
        this.depositPurchase = depositPurchase;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public void setGift(boolean gift) {
        this.gift = gift;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setItemRedPackageInfo(GoodsIconDescTagVO itemRedPackageInfo) {
        this.itemRedPackageInfo = itemRedPackageInfo;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setItemTagList(List<ItemTagVO> itemTagList) {
        this.itemTagList = itemTagList;
    }

    /**
     * The only writer of limitedFlag in this class; its value is what isLimitedFlag returns.
     */
    public void setLimitedFlag(boolean limitedFlag) {
        this.limitedFlag = limitedFlag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPolicy(SkuPolicyVO policy) {
        this.policy = policy;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setPresell(boolean presell) {
        this.presell = presell;
    }

    public void setPresellDesc(String presellDesc) {
        this.presellDesc = presellDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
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

    public void setServiceInfo(ItemServiceInfoVO serviceInfo) {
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

    public void setSleepPlanInfo(SleepingPlanVO sleepPlanInfo) {
        this.sleepPlanInfo = sleepPlanInfo;
    }

    /**
     * Same reference handling as setItemTagList; passing null stores null.
     */
    public void setSpecValueList(List<String> specValueList) {
        this.specValueList = specValueList;
    }

    /**
     * subtotalPrice is not recomputed from count or actualPrice, so callers must set it alongside
     * them when either changes.
     */
    public void setSubtotalPrice(double subtotalPrice) {
        this.subtotalPrice = subtotalPrice;
    }

    public void setTag(ItemTagVO tag) {
        this.tag = tag;
    }

    public void setTopLeftTag(ItemTagVO topLeftTag) {
        this.topLeftTag = topLeftTag;
    }

    public void setWarehouseInfo(SkuWarehouseInfoVO warehouseInfo) {
        this.warehouseInfo = warehouseInfo;
    }

    public void setWarnDesc(String warnDesc) {
        this.warnDesc = warnDesc;
    }

    /**
     * Stores the warning object as given; null means no warning object is held.
     */
    public void setWarnDlg(ItemServiceWarnToastVO warnDlg) {
        this.warnDlg = warnDlg;
    }
}
