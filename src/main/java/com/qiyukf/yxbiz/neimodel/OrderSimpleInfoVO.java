/*
 * Holds one order's summary as plain fields with getters and setters, plus three layout flags
 * (two-line title, right split margin, hidden right button) stored next to the order values.
 * Nested objects and the package list are held by reference, so a getter hands out the same
 * instance that is stored here. simpleCopy is the only method with logic. It overwrites this
 * instance with most fields of another summary and leaves the rest as they were, so calling it
 * does not reset an object fully.
 */
package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class OrderSimpleInfoVO extends BaseModel {

    /**
     * Numeric price kept apart from showActualPrice, and no method here derives one from the
     * other. For example, setActualPrice(12.5) leaves the display string unchanged, so callers
     * must set both.
     */
    private double actualPrice;
    /**
     * Plain int code; nothing in this class interprets its values or checks their range.
     */
    private int cancelPayedStatus;
    private boolean cancelOption;
    private long createTime;
    private boolean deleteOption;
    /**
     * Nested objects such as this one stay null until set or copied, and their getters then return
     * null.
     */
    private FirstOrderRefundVO firstOrderRefundInfo;
    private double freightPrice;
    private FreshBargainOrderInfo freshBargainOrderInfo;
    private long id;
    private String kfReferenceUrl;
    private LayawayOrderSimpleVO layawayOrderSimple;
    /**
     * String identifier kept alongside the long id; simpleCopy copies both, and no method relates
     * them.
     */
    private String no;
    private long orderStepId;
    private int orderType;
    /**
     * Stored as given, possibly null. setPackageList and simpleCopy keep the caller's list
     * reference rather than a copy, so later changes to that list show up here.
     */
    private List<OrderPackageSimpleVO> packageList;
    private String payButtonPrefix;
    /**
     * Starts true while every other boolean starts false, so a new instance reports payment as
     * enabled until setPayEnable(false) is called. simpleCopy never touches it.
     */
    private boolean payEnable = true;
    private String payDesc;
    private boolean payOption;
    private boolean paying;
    private boolean rebuyOption;
    /**
     * Copied as a raw number; this class never counts it down or compares it with createTime.
     */
    private long remainTime;
    private String showActualPrice;

    /**
     * The three layout flags change only through their setters. simpleCopy does not carry them
     * over, so a target keeps its own layout state after a copy.
     */
    private boolean isTitleTwoLine;
    private boolean isSplitMarginRight = false;

    private boolean isHideRightButton = false;

    private SpmcOrderInfoVO spmcOrderInfo;
    private int type;
    private String typeDesc;

    /**
     * Copies 22 of the 29 fields from other, one assignment per field. kfReferenceUrl,
     * orderStepId, payEnable, typeDesc and the three layout flags are skipped and keep this
     * instance's values. For example, a target with payEnable false that copies a source with
     * payEnable true still reports false. Object fields are assigned by reference, so both
     * instances then share the same nested objects.
     */
    public void simpleCopy(OrderSimpleInfoVO other){
        // A null source makes the call a no-op, so every field keeps its current value instead of
        // being cleared.
        if(other == null){
            return;
        }
        this.id = other.id;
        this.no = other.no;
        this.createTime = other.createTime;
        this.remainTime  = other.remainTime;
        this.payOption  = other.payOption;
        this.cancelOption  = other.cancelOption;
        this.deleteOption = other.deleteOption;
        this.freightPrice  = other.freightPrice;
        this.actualPrice = other.actualPrice;
        // Shares the list itself. Adding, removing or changing an element through either instance
        // is visible through both.
        this.packageList = other.packageList;
        // type is copied but typeDesc is not, so after a copy typeDesc still holds this instance's
        // earlier text.
        this.type = other.type;
        this.orderType = other.orderType;
        this.cancelPayedStatus = other.cancelPayedStatus;
        this.layawayOrderSimple = other.layawayOrderSimple;
        this.rebuyOption = other.rebuyOption;
        this.spmcOrderInfo = other.spmcOrderInfo;
        this.freshBargainOrderInfo = other.freshBargainOrderInfo;
        this.paying = other.paying;
        this.payDesc = other.payDesc;
        this.showActualPrice = other.showActualPrice;
        this.firstOrderRefundInfo = other.firstOrderRefundInfo;
        this.payButtonPrefix = other.payButtonPrefix;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public int getCancelPayedStatus() {
        return cancelPayedStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public FirstOrderRefundVO getFirstOrderRefundInfo() {
        return firstOrderRefundInfo;
    }

    public double getFreightPrice() {
        return freightPrice;
    }

    public FreshBargainOrderInfo getFreshBargainOrderInfo() {
        return freshBargainOrderInfo;
    }

    public long getId() {
        return id;
    }

    public String getKfReferenceUrl() {
        return kfReferenceUrl;
    }

    public LayawayOrderSimpleVO getLayawayOrderSimple() {
        return layawayOrderSimple;
    }

    public String getNo() {
        return no;
    }

    public long getOrderStepId() {
        return orderStepId;
    }

    public int getOrderType() {
        return orderType;
    }

    public List<OrderPackageSimpleVO> getPackageList() {
        return packageList;
    }

    public String getPayButtonPrefix() {
        return payButtonPrefix;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public String getShowActualPrice() {
        return showActualPrice;
    }

    public SpmcOrderInfoVO getSpmcOrderInfo() {
        return spmcOrderInfo;
    }

    public int getType() {
        return type;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public boolean isCancelOption() {
        return cancelOption;
    }

    public boolean isDeleteOption() {
        return deleteOption;
    }

    /**
     * Accessors for the is-prefixed fields drop the prefix in their names, so isHideRightButton()
     * reads the field of the same name and setHideRightButton writes it.
     */
    public boolean isHideRightButton() {
        return isHideRightButton;
    }

    public boolean isPayEnable() {
        return payEnable;
    }

    public boolean isPayOption() {
        return payOption;
    }

    public boolean isPaying() {
        return paying;
    }

    public boolean isRebuyOption() {
        return rebuyOption;
    }

    public boolean isSplitMarginRight() {
        return isSplitMarginRight;
    }

    public boolean isTitleTwoLine() {
        return isTitleTwoLine;
    }

    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setCancelOption(boolean cancelOption) {
        this.cancelOption = cancelOption;
    }

    public void setCancelPayedStatus(int cancelPayedStatus) {
        this.cancelPayedStatus = cancelPayedStatus;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeleteOption(boolean deleteOption) {
        this.deleteOption = deleteOption;
    }

    public void setFirstOrderRefundInfo(FirstOrderRefundVO firstOrderRefundInfo) {
        this.firstOrderRefundInfo = firstOrderRefundInfo;
    }

    public void setFreightPrice(double freightPrice) {
        this.freightPrice = freightPrice;
    }

    public void setFreshBargainOrderInfo(FreshBargainOrderInfo freshBargainOrderInfo) {
        this.freshBargainOrderInfo = freshBargainOrderInfo;
    }

    /**
     * The field is assigned without this because the parameter name differs from the field name.
     */
    public void setHideRightButton(boolean hideRightButton) {
        isHideRightButton = hideRightButton;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKfReferenceUrl(String kfReferenceUrl) {
        this.kfReferenceUrl = kfReferenceUrl;
    }

    public void setLayawayOrderSimple(LayawayOrderSimpleVO layawayOrderSimple) {
        this.layawayOrderSimple = layawayOrderSimple;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setOrderStepId(long orderStepId) {
        this.orderStepId = orderStepId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * No defensive copy or null check: passing null stores null, and getPackageList then returns
     * null.
     */
    public void setPackageList(List<OrderPackageSimpleVO> packageList) {
        this.packageList = packageList;
    }

    public void setPayButtonPrefix(String payButtonPrefix) {
        this.payButtonPrefix = payButtonPrefix;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
    }

    public void setPayEnable(boolean payEnable) {
        this.payEnable = payEnable;
    }

    public void setPayOption(boolean payOption) {
        this.payOption = payOption;
    }

    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    public void setRebuyOption(boolean rebuyOption) {
        this.rebuyOption = rebuyOption;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public void setShowActualPrice(String showActualPrice) {
        this.showActualPrice = showActualPrice;
    }

    public void setSplitMarginRight(boolean splitMarginRight) {
        isSplitMarginRight = splitMarginRight;
    }

    public void setSpmcOrderInfo(SpmcOrderInfoVO spmcOrderInfo) {
        this.spmcOrderInfo = spmcOrderInfo;
    }

    public void setTitleTwoLine(boolean titleTwoLine) {
        isTitleTwoLine = titleTwoLine;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }
}
