/*
 * Holds what one package split out of a parent order needs for display: id, status and its text,
 * the SKU list, jump buttons, address, bubble texts, and boolean flags for which actions are
 * offered. Each private field has a plain getter and setter with no checks or copies, so lists and
 * nested objects are shared by reference with the caller. Fields never set read as false, 0 or
 * null. isCombineOrderMarked is the only field read and written directly, and it starts false.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.talnolor.neimodel.ComplexTextVO;
import com.netease.talnolor.neimodel.OrderJumpButtonVO;
import com.netease.talnolor.neimodel.OrderSkuVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;

/**
 * 订单包裹信息(母订单下拆分出的每一个订单包裹所需展示的数据)
 */
public class OrderPackageDetailVO extends BaseStatisticsModel {

    /**
     * 订单售后气泡文案
     */
    private String afterSaleBubble;

    /**
     * 是否支持取消该包裹(除了囤货购，自提)
     */
    private boolean cancelPackageOption;

    /**
     * 是否合单发货文案
     */
    private String combineDeliveryBtnDesc;

    /**
     * 合单发货子订单列表
     */
    private List<ComplexTextVO> combineDeliveryPkgList;

    /**
     * 是否有全部退过
     */
    private boolean allGoodAfterSale;

    /**
     * 评价按钮状态
     * -1：表示展示信用分
     * -2：商品列表存在不一致状态，以每个商品评价状态为准
     * 0：商品列表统一未评价
     * 1：商品列表统一已评价
     */
    private int commentBtnStatus;

    /**
     * 气泡文案：评价
     */
    private String commentBubble;

    /**
     * 气泡文案：确认收货
     */
    private String confirmBubble;

    /**
     * 是否为礼品卡
     */
    private boolean giftcard;

    /**
     * 订单包裹 ID
     */
    private long id;

    /**
     * "预售"详情
     */
    private String presellDesc;

    /**
     * 序号 输出数组序号 基于之前的规范默认从1开始 主要用于废平台拼接状态字段projectStatus的索引
     */
    private int sequence;

    /**
     * 序号 1 2 3,4中文字 默认1
     */
    private String sequenceStr;

    /**
     * 状态
     */
    private int status;

    /**
     * 状态描述文案
     */
    private String statusDesc;

    /**
     * 是否为虚拟商品
     */
    private boolean virtual;

    /**
     * 包裹内所有sku的数据，不区分状态
     */
    private List<OrderSkuVO> skuList;

    /**
     * 包裹下所有button的展示信息
     */
    private List<OrderJumpButtonVO> orderJumpButtonList;

    /**
     * 包裹地址信息
     */
    private OrderPackageAddressVO packageAddressInfo;

    /**
     * 预售商品，配货时间
     */
    private boolean presell;

    /**
     * 活动码商品独有字段
     */
    private GameActivationCodeVO gameActivationCodeVO;

    /**
     * 分期购订单信息
     */
    private LayawayPackageSimpleVO layawayPackageSimpleInfo;

    /**
     * 支持催单
     */
    private boolean urgeOption;

    /**
     * 是否显示配送按钮
     */
    private boolean deliveryOption;

    /**
     * 是否显示售后按钮
     */
    private boolean afterSaleOption;

    /**
     * 是否显示退货按钮
     */
    private boolean returnOption;

    /**
     * 是否显示确认收货按钮
     */
    private boolean confirmOption;

    /**
     * 是否支持售后退款申请
     */
    private boolean refundStepOption;

    /**
     * spmc信息 URL (服务条款)
     */
    private String serviceSchemeUrl;

    /**
     * spmc信息 URL (返利金领取)
     */
    private String rebateSchemeUrl;

    /**
     * 是否提供返利金领取入口
     */
    private boolean rebateOption;

    /**
     * 包裹标签icon
     */
    private String packageTagMarketIcon;

    /**
     * 不同品类商品合单发货提示
     */
    public boolean isCombineOrderMarked = false;

    /**
     * Unlike the other boolean accessors here, this one uses a get prefix rather than is, so code
     * looking for isCancelPackageOption will not find it.
     */
    public boolean getCancelPackageOption() {
        return cancelPackageOption;
    }

    public void setCancelPackageOption(boolean cancelPackageOption) {
        this.cancelPackageOption = cancelPackageOption;
    }

    public boolean isRebateOption() {
        return rebateOption;
    }

    public void setRebateOption(boolean rebateOption) {
        this.rebateOption = rebateOption;
    }

    /**
     * Null until set; the field has no default text.
     */
    public String getAfterSaleBubble() {
        return afterSaleBubble;
    }

    public void setAfterSaleBubble(String afterSaleBubble) {
        this.afterSaleBubble = afterSaleBubble;
    }

    public String getPackageTagMarketIcon() {
        return packageTagMarketIcon;
    }

    public void setPackageTagMarketIcon(String packageTagMarketIcon) {
        this.packageTagMarketIcon = packageTagMarketIcon;
    }

    public String getCombineDeliveryBtnDesc() {
        return combineDeliveryBtnDesc;
    }

    public void setCombineDeliveryBtnDesc(String combineDeliveryBtnDesc) {
        this.combineDeliveryBtnDesc = combineDeliveryBtnDesc;
    }

    /**
     * Returns the stored list itself, so changing the result changes this package's data; null if
     * never set.
     */
    public List<ComplexTextVO> getCombineDeliveryPkgList() {
        return combineDeliveryPkgList;
    }

    /**
     * Keeps the caller's list reference without copying, so later edits the caller makes to that
     * list show up here.
     */
    public void setCombineDeliveryPkgList(List<ComplexTextVO> combineDeliveryPkgList) {
        this.combineDeliveryPkgList = combineDeliveryPkgList;
    }

    public boolean isAllGoodAfterSale() {
        return allGoodAfterSale;
    }

    public void setAllGoodAfterSale(boolean allGoodAfterSale) {
        this.allGoodAfterSale = allGoodAfterSale;
    }

    /**
     * A new object reports 0, the uniform not-yet-reviewed code, until the setter runs.
     */
    public int getCommentBtnStatus() {
        return commentBtnStatus;
    }

    /**
     * Stores any int; nothing limits it to the four documented codes, so callers must pass one of
     * them.
     */
    public void setCommentBtnStatus(int commentBtnStatus) {
        this.commentBtnStatus = commentBtnStatus;
    }

    public String getCommentBubble() {
        return commentBubble;
    }

    public void setCommentBubble(String commentBubble) {
        this.commentBubble = commentBubble;
    }

    public String getConfirmBubble() {
        return confirmBubble;
    }

    public void setConfirmBubble(String confirmBubble) {
        this.confirmBubble = confirmBubble;
    }

    public boolean isGiftcard() {
        return giftcard;
    }

    public void setGiftcard(boolean giftcard) {
        this.giftcard = giftcard;
    }

    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPresellDesc() {
        return presellDesc;
    }

    public void setPresellDesc(String presellDesc) {
        this.presellDesc = presellDesc;
    }

    public int getSequence() {
        return sequence;
    }

    /**
     * Stored as given; nothing here enforces the 1-based numbering the field describes, so the
     * caller assigns it, for example 1 for the first package in the output array.
     */
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getSequenceStr() {
        return sequenceStr;
    }

    /**
     * Set on its own, apart from sequence; nothing keeps the number and this text in step, so both
     * must be set together.
     */
    public void setSequenceStr(String sequenceStr) {
        this.sequenceStr = sequenceStr;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Kept apart from statusDesc, so a status change needs a matching setStatusDesc call for the
     * text to agree.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    /**
     * Returns the live list holding every SKU in the package, whatever its state; null if never
     * set.
     */
    public List<OrderSkuVO> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<OrderSkuVO> skuList) {
        this.skuList = skuList;
    }

    public List<OrderJumpButtonVO> getOrderJumpButtonList() {
        return orderJumpButtonList;
    }

    public void setOrderJumpButtonList(List<OrderJumpButtonVO> orderJumpButtonList) {
        this.orderJumpButtonList = orderJumpButtonList;
    }

    /**
     * Null until set, so callers must check it before reading address fields.
     */
    public OrderPackageAddressVO getPackageAddressInfo() {
        return packageAddressInfo;
    }

    public void setPackageAddressInfo(OrderPackageAddressVO packageAddressInfo) {
        this.packageAddressInfo = packageAddressInfo;
    }

    /**
     * Independent of presellDesc; the flag can be true while the description is still null.
     */
    public boolean isPresell() {
        return presell;
    }

    public void setPresell(boolean presell) {
        this.presell = presell;
    }

    public GameActivationCodeVO getGameActivationCodeVO() {
        return gameActivationCodeVO;
    }

    /**
     * The parameter name differs from the field, but it assigns gameActivationCodeVO.
     */
    public void setGameActivationCodeVO(GameActivationCodeVO gameActivationCode) {
        this.gameActivationCodeVO = gameActivationCode;
    }

    /**
     * Null unless a layaway order sets it.
     */
    public LayawayPackageSimpleVO getLayawayPackageSimpleInfo() {
        return layawayPackageSimpleInfo;
    }

    public void setLayawayPackageSimpleInfo(LayawayPackageSimpleVO layawayPackageSimpleInfo) {
        this.layawayPackageSimpleInfo = layawayPackageSimpleInfo;
    }

    /**
     * Like the other option flags below, false until set, so the matching action is hidden by
     * default.
     */
    public boolean isUrgeOption() {
        return urgeOption;
    }

    public void setUrgeOption(boolean urgeOption) {
        this.urgeOption = urgeOption;
    }

    public boolean isDeliveryOption() {
        return deliveryOption;
    }

    public void setDeliveryOption(boolean deliveryOption) {
        this.deliveryOption = deliveryOption;
    }

    public boolean isAfterSaleOption() {
        return afterSaleOption;
    }

    public void setAfterSaleOption(boolean afterSaleOption) {
        this.afterSaleOption = afterSaleOption;
    }

    public boolean isReturnOption() {
        return returnOption;
    }

    public void setReturnOption(boolean returnOption) {
        this.returnOption = returnOption;
    }

    public boolean isConfirmOption() {
        return confirmOption;
    }

    public void setConfirmOption(boolean confirmOption) {
        this.confirmOption = confirmOption;
    }

    /**
     * Kept apart from afterSaleOption and returnOption; each flag is set on its own.
     */
    public boolean isRefundStepOption() {
        return refundStepOption;
    }

    public void setRefundStepOption(boolean refundStepOption) {
        this.refundStepOption = refundStepOption;
    }

    /**
     * A plain string stored as given; any URL format is up to the caller.
     */
    public String getServiceSchemeUrl() {
        return serviceSchemeUrl;
    }

    public void setServiceSchemeUrl(String serviceSchemeUrl) {
        this.serviceSchemeUrl = serviceSchemeUrl;
    }

    public String getRebateSchemeUrl() {
        return rebateSchemeUrl;
    }

    /**
     * Stored separately from rebateOption, so the link can be present while the entry flag is
     * false.
     */
    public void setRebateSchemeUrl(String rebateSchemeUrl) {
        this.rebateSchemeUrl = rebateSchemeUrl;
    }
}
