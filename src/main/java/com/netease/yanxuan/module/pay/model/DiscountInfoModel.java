/*
 * Holds the payment page's discount state in one mutable object: server VOs for points, staff
 * welfare, bonus, coupons, rewards, delivery tickets, gift cards and member options, plus the
 * user's choice flags and a few ids. Nearly every member is a field with a getter and setter, and
 * two public fields are read and written directly. No method validates, derives or cross-checks
 * values, so keeping a flag consistent with its VO is left to whoever fills the object.
 */
package com.netease.yanxuan.module.pay.model;

import com.netease.talnolor.httptask.orderpay.BonusInfoVO;
import com.netease.yanxuan.httptask.orderpay.ComposeBuySelectVO;
import com.netease.talnolor.httptask.orderpay.DeliveryTicketVO;
import com.netease.talnolor.httptask.orderpay.OrderSelRedPacketVO;
import com.netease.talnolor.httptask.orderpay.OrderStaffWelfareVO;
import com.netease.talnolor.httptask.orderpay.RewardDescVO;
import com.netease.talnolor.httptask.orderpay.RewardInfoVO;
import com.netease.talnolor.httptask.orderpay.SpmcInitVO;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.talnolor.httptask.orderpay.UserOrderPointVO;

/**
 * 支付页-优惠信息项model
 */
public class DiscountInfoModel {
    // 支付页优惠活动数据
    private String selectIdList;
    private String noCouponDesc;
    private String extraService;
    private String giftcardTip;
    /**
     * skuId, orderId and selectedAddressId are primitives, so they read 0 until set, and the
     * getters cannot tell an unset id from a real 0.
     */
    private long skuId;
    private long orderId;
    private long selectedAddressId;
    private UserOrderPointVO pointVO;
    private String transactionId; //交易id
    private OrderStaffWelfareVO orderStaffWelfare;
    private BonusInfoVO bonusInfo;
    private UserCouponVO userCouponVO;
    private RewardInfoVO rewardInfoVO;
    private SpmcInitVO spmcInitVO;
    private DeliveryTicketVO deliveryTicketVO;
    private boolean isFirstSpmcShow;
    /**
     * The balance is stored and returned as a raw double with no rounding, so any display
     * formatting happens where it is read.
     */
    private double giftCardBalance;
    private String giftCardDesc;
    private RewardDescVO giftCardPopupDesc;

    /**
     * This public field has no accessors; reads and writes go straight to it.
     */
    public OrderSelRedPacketVO orderSelRedPacketVO;
    /**
     * Also public with no accessors, and 0 until assigned.
     */
    public long patientId;
    private int count;//优惠项数目
    private int couponCount;//优惠券数目

    /**
     * All of these flags default to false, so a fresh instance has nothing chosen and nothing
     * shown until the setters run.
     */
    private boolean isBonusChoose;
    private boolean isChooseGiftCard;
    private boolean shouldShowGiftCard;
    private boolean isSpmcChoose;
    private boolean shouldShowCoupon;
    private boolean isInvoiceChecked;
    private boolean userSelectedCoupon; //用户是否选择过优惠券
    private boolean usePickupCoupon; //是否使用自提优惠券

    private ComposeBuySelectVO composeBuySelect;//会员权益选项model

    public DiscountInfoModel() {
        isFirstSpmcShow = true;
    }

    /**
     * The accessor names say BonusVO but the backing field is bonusInfo, so searching for the
     * field name will not find the accessor call sites.
     */
    public BonusInfoVO getBonusVO() {
        return bonusInfo;
    }

    public ComposeBuySelectVO getComposeBuySelect() {
        return composeBuySelect;
    }

    /**
     * count is whatever was last set; it is not computed from the VOs here, so it goes stale
     * unless it is updated along with them.
     */
    public int getCount() {
        return count;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public DeliveryTicketVO getDeliveryTicketVO() {
        return deliveryTicketVO;
    }

    public String getExtraService() {
        return extraService;
    }

    /**
     * Returns 0.0 until setGiftCardBalance is called.
     */
    public double getGiftCardBalance() {
        return giftCardBalance;
    }

    public String getGiftCardDesc() {
        return giftCardDesc;
    }

    public RewardDescVO getGiftCardPopupDesc() {
        return giftCardPopupDesc;
    }

    public String getGiftcardTip() {
        return giftcardTip;
    }

    public String getNoCouponDesc() {
        return noCouponDesc;
    }

    public long getOrderId() {
        return orderId;
    }

    public OrderStaffWelfareVO getOrderStaffWelfare() {
        return orderStaffWelfare;
    }

    public UserOrderPointVO getPointVO() {
        return pointVO;
    }

    public RewardInfoVO getRewardInfoVO() {
        return rewardInfoVO;
    }

    /**
     * Returns the id list as the single String it was stored as; nothing here splits or parses it.
     */
    public String getSelectIdList() {
        return selectIdList;
    }

    public long getSelectedAddressId() {
        return selectedAddressId;
    }

    public long getSkuId() {
        return skuId;
    }

    public SpmcInitVO getSpmcInitVO() {
        return spmcInitVO;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public UserCouponVO getUserCouponVO() {
        return userCouponVO;
    }

    public boolean isBonusChoose() {
        return isBonusChoose;
    }

    public boolean isChooseGiftCard() {
        return isChooseGiftCard;
    }

    public boolean isInvoiceChecked() {
        return isInvoiceChecked;
    }

    public boolean isShouldShowCoupon() {
        return shouldShowCoupon;
    }

    public boolean isShouldShowGiftCard() {
        return shouldShowGiftCard;
    }

    public boolean isSpmcChoose() {
        return isSpmcChoose;
    }

    public boolean isUsePickupCoupon() {
        return usePickupCoupon;
    }

    public boolean isUserSelectedCoupon() {
        return userSelectedCoupon;
    }


    /**
     * Each setter overwrites only its own field; choosing the bonus does not clear the gift card,
     * coupon or other choice flags, because no exclusion is enforced here.
     */
    public void setBonusChoose(boolean bonusChoose) {
        isBonusChoose = bonusChoose;
    }

    public void setBonusVO(BonusInfoVO bonusVO) {
        this.bonusInfo = bonusVO;
    }

    /**
     * This does not check shouldShowGiftCard or the balance, so a card can be marked chosen while
     * hidden; readers that need both facts should test both.
     */
    public void setChooseGiftCard(boolean chooseGiftCard) {
        isChooseGiftCard = chooseGiftCard;
    }

    public void setComposeBuySelect(ComposeBuySelectVO composeBuySelect) {
        this.composeBuySelect = composeBuySelect;
    }

    /**
     * Any int is accepted, including negatives; there is no range check.
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Like count, this is set independently of userCouponVO and is not derived from it.
     */
    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setDeliveryTicketVO(DeliveryTicketVO deliveryTicketVO) {
        this.deliveryTicketVO = deliveryTicketVO;
    }

    public void setExtraService(String extraService) {
        this.extraService = extraService;
    }

    public void setGiftCardBalance(double giftCardBalance) {
        this.giftCardBalance = giftCardBalance;
    }

    public void setGiftCardDesc(String giftCardDesc) {
        this.giftCardDesc = giftCardDesc;
    }

    public void setGiftCardPopupDesc(RewardDescVO giftCardPopupDesc) {
        this.giftCardPopupDesc = giftCardPopupDesc;
    }

    public void setGiftcardTip(String giftcardTip) {
        this.giftcardTip = giftcardTip;
    }

    public void setInvoiceChecked(boolean invoiceChecked) {
        isInvoiceChecked = invoiceChecked;
    }

    public void setNoCouponDesc(String noCouponDesc) {
        this.noCouponDesc = noCouponDesc;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderStaffWelfare(OrderStaffWelfareVO orderStaffWelfare) {
        this.orderStaffWelfare = orderStaffWelfare;
    }

    public void setPointVO(UserOrderPointVO pointVO) {
        this.pointVO = pointVO;
    }

    public void setRewardInfoVO(RewardInfoVO rewardInfoVO) {
        this.rewardInfoVO = rewardInfoVO;
    }

    public void setSelectIdList(String selectIdList) {
        this.selectIdList = selectIdList;
    }

    public void setSelectedAddressId(long selectedAddressId) {
        this.selectedAddressId = selectedAddressId;
    }

    public void setShouldShowCoupon(boolean shouldShowCoupon) {
        this.shouldShowCoupon = shouldShowCoupon;
    }

    public void setShouldShowGiftCard(boolean shouldShowGiftCard) {
        this.shouldShowGiftCard = shouldShowGiftCard;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setSpmcChoose(boolean spmcChoose) {
        isSpmcChoose = spmcChoose;
    }

    public void setSpmcInitVO(SpmcInitVO spmcInitVO) {
        this.spmcInitVO = spmcInitVO;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUsePickupCoupon(boolean usePickupCoupon) {
        this.usePickupCoupon = usePickupCoupon;
    }

    public void setUserCouponVO(UserCouponVO userCouponVO) {
        this.userCouponVO = userCouponVO;
    }

    /**
     * This flag is separate from the coupon VO, so setting a new UserCouponVO leaves it as it was.
     */
    public void setUserSelectedCoupon(boolean userSelectedCoupon) {
        this.userSelectedCoupon = userSelectedCoupon;
    }
}
