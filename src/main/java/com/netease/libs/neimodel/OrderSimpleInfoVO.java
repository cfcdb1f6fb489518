/*
 * Holds one order's summary: ids, times, prices, which order-level actions apply, its packages,
 * several nested info objects, layout flags and a payEnable switch that starts true. Values are
 * read and written through plain getters and setters. simpleCopy overwrites a chosen subset of
 * fields from another instance in one step, sharing references to the package list and nested
 * objects rather than cloning them.
 */
package com.netease.libs.neimodel;

import java.util.List;

public class OrderSimpleInfoVO extends BaseModel {
    private long id;                                            //订单Id
    private String no;                                          //订单编号
    private long createTime;                                    //订单提交时间
    private long remainTime;                                    //支付剩余时间，单位毫秒
    private boolean payOption;                                  //订单支付操作项
    private boolean cancelOption;                               //订单取消操作项
    private boolean deleteOption;                               //订单删除操作项
    private double freightPrice;                                //总运费
    private double actualPrice;                                 //实付款
    private List<OrderPackageSimpleVO> packageList;             //订单中独立的包裹列表
    private int type;                                           //订单类型服务端支持枚举  JTOrderType
    private int orderType;                                           //订单类型自定义枚举 0 普通订单 1 抢购订单 2特卖订单 3话费类订单 4云贝订单
    private int cancelPayedStatus;                              //订单取消付款状态 0，没付款; 1，付款成功; 2，付款中; 3，付款退款失败
    private LayawayOrderSimpleVO layawayOrderSimple;           //预约订单
    private boolean rebuyOption;                                //是否显示立即购买
    private SpmcOrderInfoVO spmcOrderInfo;
    private String kfReferenceUrl;
    /**
     * Starts true, so isPayEnable returns true until setPayEnable(false) is called; simpleCopy
     * does not touch it.
     */
    private boolean payEnable = true;   //是否可以点击支付

    private FreshBargainOrderInfo freshBargainOrderInfo;

    private boolean paying;

    //支付描述文案
    private String payDesc;

    //参加了新用户分享立即购的，显示减免后的文案
    private String showActualPrice;

    /**
     * Starts null until set; simpleCopy shares this object by reference with the source.
     */
    private FirstOrderRefundVO firstOrderRefundInfo;

    //支付按钮前缀
    private String payButtonPrefix;

    /**
     * Layout flags, all false by default; simpleCopy leaves them unchanged, as it does orderStepId
     * and typeDesc.
     */
    private boolean isSplitMarginRight = false;
    private boolean isTitleTwoLine = false;
    private boolean isHideRightButton = false;
    private long orderStepId;
    private String typeDesc;

    /**
     * Copies another order's fields into this instance. Primitives are copied by value, while
     * packageList, layawayOrderSimple, spmcOrderInfo, freshBargainOrderInfo and
     * firstOrderRefundInfo are copied as references, so both instances then share the same list
     * and nested objects, and a change made through one shows in the other.
     */
    public void simpleCopy(OrderSimpleInfoVO model) {
        if (model == null) {
            // Returning early on null keeps every current value rather than clearing any field.
            return;
        }

        // Only the fields assigned below are copied: kfReferenceUrl, payEnable, the three layout
        // flags, orderStepId and typeDesc keep this instance's own values, so a freshly built
        // target keeps payEnable true and the flags false even when the source differs.
        this.id = model.id;
        this.no = model.no;
        this.createTime = model.createTime;
        this.remainTime = model.remainTime;
        this.payOption = model.payOption;
        this.cancelOption = model.cancelOption;
        this.deleteOption = model.deleteOption;
        this.freightPrice = model.freightPrice;
        this.actualPrice = model.actualPrice;
        // The list is shared: adding a package through either instance's getPackageList adds it to
        // both.
        this.packageList = model.packageList;
        this.type = model.type;
        this.orderType = model.orderType;
        this.cancelPayedStatus = model.cancelPayedStatus;
        this.layawayOrderSimple = model.layawayOrderSimple;
        this.rebuyOption = model.rebuyOption;
        this.spmcOrderInfo = model.spmcOrderInfo;
        this.freshBargainOrderInfo = model.freshBargainOrderInfo;
        this.paying = model.paying;
        this.payDesc = model.payDesc;
        this.showActualPrice = model.showActualPrice;
        this.firstOrderRefundInfo = model.firstOrderRefundInfo;
        this.payButtonPrefix = model.payButtonPrefix;
    }


    public void setNo(String no) {
        this.no = no;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public void setPayOption(boolean payOption) {
        this.payOption = payOption;
    }

    public void setCancelOption(boolean cancelOption) {
        this.cancelOption = cancelOption;
    }

    public void setDeleteOption(boolean deleteOption) {
        this.deleteOption = deleteOption;
    }

    /**
     * Stores the given list reference as is; a null list stays null and getPackageList then
     * returns null.
     */
    public void setPackageList(List<OrderPackageSimpleVO> packageList) {
        this.packageList = packageList;
    }

    public String getNo() {
        return no;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Returns the countdown as last set, in milliseconds; nothing in this class decrements it, so
     * it stays fixed until setRemainTime is called.
     */
    public long getRemainTime() {
        return remainTime;
    }

    public boolean isPayOption() {
        return payOption;
    }

    public boolean isCancelOption() {
        return cancelOption;
    }

    public boolean isDeleteOption() {
        return deleteOption;
    }

    public List<OrderPackageSimpleVO> getPackageList() {
        return packageList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public boolean isPaying() {
        return paying;
    }

    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    public int getCancelPayedStatus() {
        return cancelPayedStatus;
    }

    public void setCancelPayedStatus(int cancelPayedStatus) {
        this.cancelPayedStatus = cancelPayedStatus;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(double freightPrice) {
        this.freightPrice = freightPrice;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    /**
     * Stores the amount as given with no rounding or range check, so a negative or fractional
     * value is kept unchanged.
     */
    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public LayawayOrderSimpleVO getLayawayOrderSimple() {
        return layawayOrderSimple;
    }

    public void setLayawayOrderSimple(LayawayOrderSimpleVO layawayOrderSimple) {
        this.layawayOrderSimple = layawayOrderSimple;
    }

    public boolean isRebuyOption() {
        return rebuyOption;
    }

    public void setRebuyOption(boolean rebuyOption) {
        this.rebuyOption = rebuyOption;
    }

    public String getKfReferenceUrl() {
        return kfReferenceUrl;
    }

    public void setKfReferenceUrl(String kfReferenceUrl) {
        this.kfReferenceUrl = kfReferenceUrl;
    }

    public boolean isSplitMarginRight() {
        return isSplitMarginRight;
    }

    public void setSplitMarginRight(boolean splitMarginRight) {
        isSplitMarginRight = splitMarginRight;
    }

    public boolean isTitleTwoLine() {
        return isTitleTwoLine;
    }

    public void setTitleTwoLine(boolean titleTwoLine) {
        isTitleTwoLine = titleTwoLine;
    }

    public boolean isHideRightButton() {
        return isHideRightButton;
    }

    public void setHideRightButton(boolean hideRightButton) {
        isHideRightButton = hideRightButton;
    }

    public long getOrderStepId() {
        return orderStepId;
    }

    public void setOrderStepId(long orderStepId) {
        this.orderStepId = orderStepId;
    }

    public boolean isPayEnable() {
        return payEnable;
    }

    public void setPayEnable(boolean payEnable) {
        this.payEnable = payEnable;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public SpmcOrderInfoVO getSpmcOrderInfo() {
        return spmcOrderInfo;
    }

    public void setSpmcOrderInfo(SpmcOrderInfoVO spmcOrderInfo) {
        this.spmcOrderInfo = spmcOrderInfo;
    }

    public FreshBargainOrderInfo getFreshBargainOrderInfo() {
        return freshBargainOrderInfo;
    }

    public void setFreshBargainOrderInfo(FreshBargainOrderInfo freshBargainOrderInfo) {
        this.freshBargainOrderInfo = freshBargainOrderInfo;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
    }

    public String getShowActualPrice() {
        return showActualPrice;
    }

    public void setShowActualPrice(String showActualPrice) {
        this.showActualPrice = showActualPrice;
    }

    public FirstOrderRefundVO getFirstOrderRefundInfo() {
        return firstOrderRefundInfo;
    }

    public void setFirstOrderRefundInfo(FirstOrderRefundVO firstOrderRefundInfo) {
        this.firstOrderRefundInfo = firstOrderRefundInfo;
    }

    public String getPayButtonPrefix() {
        return payButtonPrefix;
    }

    public void setPayButtonPrefix(String payButtonPrefix) {
        this.payButtonPrefix = payButtonPrefix;
    }
}
