/*
 * Carries a summary of one order for a list-style view: amounts, times, order and type codes, the
 * list of its packages, nested info objects, and flags that say which buttons to show and how to
 * lay them out. Values come in through the setters or simpleCopy and go out through the getters;
 * nothing here computes or checks them. simpleCopy pulls most fields, but not all, from another
 * instance, so the layout flags and a few other fields keep whatever the receiver already held.
 */
package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class OrderSimpleInfoVO extends BaseModel {
    private double actualPrice;                 //实际支付金额
    private int cancelPayedStatus;
    private long createTime;                    //下单时间
    private FirstOrderRefundVO firstOrderRefundInfo;
    private double freightPrice;                //运费
    private FreshBargainOrderInfo freshBargainOrderInfo;
    private long id;
    private String kfReferenceUrl;
    private LayawayOrderSimpleVO layawayOrderSimple;
    /**
     * Boxed, unlike the other flags, so it has three states: true, false, and null when never set;
     * unboxing a null value into a boolean throws NullPointerException.
     */
    private Boolean modifyAddressOption;
    private String no;
    private long orderStepId;
    private int orderType;                      //商品类型
    /**
     * Holds the list reference as given; no copy is made on set, get or simpleCopy.
     */
    private List<OrderPackageSimpleVO> packageList;
    private String payButtonPrefix;             //支付按钮描述
    private String payDesc;                     //支付方式描述
    private PinOrderShareButtonVO pinOrderShareButton;
    private long remainTime;
    /**
     * Display text kept apart from the numeric actualPrice; setting one never updates the other,
     * so callers set both.
     */
    private String showActualPrice;             //实际支付价格
    private SpmcOrderInfoVO spmcOrderInfo;
    private int type;                           //订单类型
    private String typeDesc;                    //订单类型描述
    private boolean cancelOption;
    private boolean deleteOption;
    private boolean paying;
    /**
     * The only flag that starts true; every other boolean here starts false until set.
     */
    private boolean payEnable = true;           //能否支付，true：可以  false：不可以
    private boolean payOption;                  //显示支付按钮
    private boolean rebuyOption;                //显示再次购买按钮
    private boolean payToOrderDetail;           //点击支付按钮是否跳转到订单详情页面
    /**
     * Layout flags, all false by default; their setters drop the is prefix, as in
     * setSplitMarginRight(boolean) for isSplitMarginRight.
     */
    private boolean isSplitMarginRight = false;
    private boolean isTitleTwoLine = false;
    private boolean isHideRightButton = false;

    /**
     * Overwrites 24 of the 32 fields with those of vo. kfReferenceUrl, orderStepId, typeDesc,
     * payEnable, payToOrderDetail and the three layout flags keep the receiver's values. Object
     * and list fields are copied by reference, so after a.simpleCopy(b), a.getPackageList() ==
     * b.getPackageList() and an element added through one is seen through the other. Example: if
     * a.payEnable is false and b.payEnable is true, a still reports false afterwards.
     */
    public void simpleCopy(OrderSimpleInfoVO vo) {
        // A null source does nothing: every field keeps its current value and no exception is
        // thrown.
        if (vo == null) {
            return;
        }
        id = vo.id;
        no = vo.no;
        createTime = vo.createTime;
        remainTime = vo.remainTime;
        payOption = vo.payOption;
        cancelOption = vo.cancelOption;
        deleteOption = vo.deleteOption;
        freightPrice = vo.freightPrice;
        actualPrice = vo.actualPrice;
        // Shares vo's list instance rather than copying its elements; a null list in vo makes this
        // field null too.
        packageList = vo.packageList;
        type = vo.type;
        orderType = vo.orderType;
        cancelPayedStatus = vo.cancelPayedStatus;
        layawayOrderSimple = vo.layawayOrderSimple;
        rebuyOption = vo.rebuyOption;
        spmcOrderInfo = vo.spmcOrderInfo;
        freshBargainOrderInfo = vo.freshBargainOrderInfo;
        paying = vo.paying;

        payDesc = vo.payDesc;
        showActualPrice = vo.showActualPrice;
        firstOrderRefundInfo = vo.firstOrderRefundInfo;
        payButtonPrefix = vo.payButtonPrefix;

        // Copied as a boxed Boolean, so a null in vo stays null here rather than becoming false.
        modifyAddressOption = vo.modifyAddressOption;
        pinOrderShareButton = vo.pinOrderShareButton;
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

    public Boolean getModifyAddressOption() {
        return modifyAddressOption;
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

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object;
     * null when never set.
     */
    public List<OrderPackageSimpleVO> getPackageList() {
        return packageList;
    }

    public String getPayButtonPrefix() {
        return payButtonPrefix;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public PinOrderShareButtonVO getPinOrderShareButton() {
        return pinOrderShareButton;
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

    public boolean isHideRightButton() {
        return isHideRightButton;
    }

    /**
     * Returns true unless setPayEnable(false) was called, because the field starts true and
     * simpleCopy never changes it.
     */
    public boolean isPayEnable() {
        return payEnable;
    }

    public boolean isPayOption() {
        return payOption;
    }

    public boolean isPayToOrderDetail() {
        return payToOrderDetail;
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

    /**
     * Accepts null, and getModifyAddressOption then returns null unchanged.
     */
    public void setModifyAddressOption(Boolean modifyAddressOption) {
        this.modifyAddressOption = modifyAddressOption;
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

    public void setPayToOrderDetail(boolean payToOrderDetail) {
        this.payToOrderDetail = payToOrderDetail;
    }

    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    public void setPinOrderShareButton(PinOrderShareButtonVO pinOrderShareButton) {
        this.pinOrderShareButton = pinOrderShareButton;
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
