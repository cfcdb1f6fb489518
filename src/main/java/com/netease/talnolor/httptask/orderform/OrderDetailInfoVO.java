/*
 * Holds one order's detail as a flat set of values: identity, address, package list, price
 * breakdown, action flags, and nested objects for promotions, refunds, sharing and installments.
 * It extends BaseModel and has no logic of its own. Each private field is reached through a getter
 * and a setter that read or assign it directly, while commonPriceList and userExpensePoint are
 * public fields with no accessors. Nothing ties the fields together, so a total, a hidden flag and
 * the amount it hides can disagree unless whoever fills the object keeps them consistent. Values
 * keep their Java defaults until a setter runs.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.orderpay.ActivityDescVO;
import com.netease.talnolor.httptask.orderpay.FreightDescVO;
import com.netease.talnolor.httptask.orderpay.OrderCommonPriceVO;
import com.netease.talnolor.httptask.orderpay.ProMemberDiscountVO;
import com.netease.talnolor.httptask.orderpay.SpmcFreeTryBannerVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.OrderWithdrawVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.PointReceivedVO;
import com.netease.talnolor.httptask.orderpay.paycomplete.PromptCardVO;
import com.netease.yanxuan.module.pay.task.PrescriptionInfoVO;
import com.netease.talnolor.neimodel.AppShareVO;
import com.netease.talnolor.neimodel.CancelRetainPopVO;
import com.netease.talnolor.neimodel.FirstOrderRefundVO;
import com.netease.talnolor.neimodel.FreshBargainOrderInfo;
import com.netease.talnolor.neimodel.LayawayOrderSimpleVO;
import com.netease.talnolor.neimodel.OrderDepositPurchaseVO;
import com.netease.talnolor.neimodel.OrderSkuVO;
import com.netease.talnolor.neimodel.PinOrderShareButtonVO;
import com.netease.talnolor.neimodel.SpmcOrderInfoVO;

import java.util.List;
import com.netease.yanxuan.httptask.orderform.CommonResourceBannerVO;

/**
 * A new instance starts like this: isPayEnable() returns true, isPayOption() returns false,
 * getFreightPrice() returns 0.0, and getPackageList() returns null, because only payEnable has an
 * initializer.
 */
public class OrderDetailInfoVO extends BaseModel {
    /**
     * The numeric id is kept apart from the string no below, and neither is checked against or
     * derived from the other.
     */
    private long id;
    private String no;
    /**
     * type and orderType are two separate int fields, so setting one leaves the other unchanged.
     */
    private int type;
    /**
     * Stored as given in a long; the class does not convert or format it.
     */
    private long createTime;
    /**
     * Object fields such as this one are null until their setter runs, so readers should check for
     * null.
     */
    private PointReceivedVO pointReceivedVO;

    private int orderType;

    private PromptCardVO promptCardVO;

    //地址信息
    private OrderAddressVO address;
    /**
     * This is only a flag: setting it true does not clear address, so both are stored side by
     * side.
     */
    private boolean addressHidden;
    /**
     * Defaults to 0 when never set, so here a stored 0 cannot be told apart from an unset status.
     */
    private int addressUpdateStatus;
    //商品列表
    private List<OrderPackageDetailVO> packageList;
    //订单信息
    private String payDesc;
    /**
     * This text is separate from payDesc, and either one may be null on its own.
     */
    private String payDescRemark;
    private double staffDiscountPrice;//员工内购价格
    private String rewardAwardAmount;//有赚返利
    private String rewardExpenseAmount; //有赚消费
    private String rewardName; //有赚提示语

    /**
     * Kept as a String, like payFavorPrice and spmcFreightPrice, so the class does no arithmetic
     * on it and returns it exactly as stored.
     */
    private String bonusPrice;

    //邮费描述
    private double freightPrice;
    /**
     * There is no empty-list default, so getFreightList returns null until setFreightList is
     * called.
     */
    private List<FreightDescVO> freightList;
    //售后服务
    private OrderSkuVO serviceItem;
    //支付信息
    private double economicalCardConsumed; // 经济卡本单优惠
    private String economicalCardConsumedDesc; // 经济卡本单优惠描述
    private double economicalCardFee; // 经济卡费用
    private String economicalCardFeeDesc; // 经济卡费用描述
    /**
     * The amounts in this block are doubles that are never rounded or added up here; actualPrice
     * is a separate field and is not computed from them.
     */
    private double itemPrice;
    private double couponPrice;
    private double activityCouponPrice;
    private double giftCardPrice;
    // 撤单时续命弹层
    private CancelRetainPopVO cancelRetainPopVO;
    // 退款信息
    private OrderWithdrawVO orderWithdrawVO;

    //普通优惠详情
    public List<OrderCommonPriceVO> commonPriceList;
    /**
     * This field and commonPriceList above are public with no getter or setter, so they are read
     * and written directly.
     */
    public UserExpensePointVO userExpensePoint;

    private String payFavorPrice;
    /**
     * Set independently of itemPrice and the discount fields: for example, an itemPrice of 100.0
     * and a couponPrice of 10.0 do not make this 90.0 unless a setter stores 90.0.
     */
    private double actualPrice;
    private String actualPriceRemark;
    private double spmcCardPrice;//小纸卡优惠抵用金额（元）
    private String spmcCardPriceStatusTip;//小纸卡优惠抵用金额说明（元）
    /**
     * This is a String while freightPrice is a double, and the two freight values are never
     * converted into each other here.
     */
    private String spmcFreightPrice;

    /**
     * A plain int code with no enum or range check, so any int can be stored.
     */
    private int payMethod;
    private List<ActivityDescVO> activityList;
    private int cancelPayedStatus;

    /**
     * Each action flag defaults to false and is set on its own; nothing here stops, for example,
     * payOption and deleteOption from both being true.
     */
    private boolean payOption;
    private boolean paying;
    private boolean cancelOption;
    private boolean urgeOption;
    private boolean payMethodOption;
    private boolean deleteOption;
    private boolean returnRecordOption;
    private KefuVO kefu;
    /**
     * A snapshot value: nothing in this class decrements it over time, so it stays as set until
     * setRemainTime runs again.
     */
    private long remainTime;

    private CommonResourceBannerVO resourceBanner;
    private FreshBargainOrderInfo freshBargainOrderInfo;
    //发票抬头
    private InvoiceVO invoice;
    private OrderDetailRedEnvelopeVO redEnvelope;  //红包
    /**
     * Kept as plain text and not parsed or validated as a URL here.
     */
    private String kfReferenceUrl;
    private OrderDepositPurchaseVO orderDepositPurchase;
    private PrescriptionInfoVO prescriptionInfoVO;
    private List<ActivityDescVO> exclusivePriceList; //专属优惠列表
    private PointsInfoVO pointsInfo;
    private AppShareVO shareInfo; //分享信息
    /**
     * Stored apart from shareInfo, so setting one leaves the other unchanged.
     */
    private String shareBtnName; //分享按钮名字

    /**
     * Independent of freightPrice: hiding the price does not zero the stored amount.
     */
    private boolean freightPriceHidden;
    private FirstOrderRefundVO firstOrderRefundInfo;
    private SpmcOrderInfoVO spmcOrderInfo;
    private SpmcFreeTryBannerVO spmcFreeTryBanner;
    /**
     * The only field with an initializer, so a new object reports itself as payable until
     * setPayEnable(false) is called.
     */
    private boolean payEnable = true;

    private PinOrderShareButtonVO pinOrderShareButton;

    private LayawayOrderSimpleVO layawayOrderSimpleInfo;

    /**
     * Like the other lists, this may be null as well as empty, and the two cases are not merged
     * here.
     */
    private List<LayawaySubOrderSimpleVO> layawaySubOrderSimpleList;

    private offlineInfoVO offlineInfo;
    private ProMemberDiscountVO proMemberDiscountVO;
    private SpmcMoneySaveVO spmcMoneySaveVO;

    //保税仓商品运费详情
    private OverseaFreightDetailVO freightPriceDetail;

    /**
     * Getters return the stored value or reference directly, with no copy and no substitute for
     * null.
     */
    public double getActivityCouponPrice() {
        return activityCouponPrice;
    }

    /**
     * Returns the same list object that was set, so changes a caller makes to it are visible
     * through this instance.
     */
    public List<ActivityDescVO> getActivityList() {
        return activityList;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public String getActualPriceRemark() {
        return actualPriceRemark;
    }

    public OrderAddressVO getAddress() {
        return address;
    }

    public int getAddressUpdateStatus() {

        return addressUpdateStatus;
    }

    public String getBonusPrice() {
        return bonusPrice;
    }

    public int getCancelPayedStatus() {
        return cancelPayedStatus;
    }

    /**
     * This accessor pair is named without the VO suffix of its field cancelRetainPopVO, unlike the
     * other accessors here, whose names match their fields.
     */
    public CancelRetainPopVO getCancelRetainPop() {
        return cancelRetainPopVO;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getEconomicalCardConsumed() {
        return economicalCardConsumed;
    }

    public String getEconomicalCardConsumedDesc() {
        return economicalCardConsumedDesc;
    }

    public double getEconomicalCardFee() {
        return economicalCardFee;
    }

    public String getEconomicalCardFeeDesc() {
        return economicalCardFeeDesc;
    }

    public List<ActivityDescVO> getExclusivePriceList() {
        return exclusivePriceList;
    }

    public FirstOrderRefundVO getFirstOrderRefundInfo() {
        return firstOrderRefundInfo;
    }

    public List<FreightDescVO> getFreightList() {
        return freightList;
    }

    /**
     * Returns the stored amount even when freightPriceHidden is true, leaving callers to decide
     * whether to show it.
     */
    public double getFreightPrice() {
        return freightPrice;
    }

    /**
     * Returns the nested freight detail object, or null if none was set; it is kept separate from
     * freightList.
     */
    public OverseaFreightDetailVO getFreightPriceDetail() {
        return freightPriceDetail;
    }

    public FreshBargainOrderInfo getFreshBargainOrderInfo() {
        return freshBargainOrderInfo;
    }

    public double getGiftCardPrice() {
        return giftCardPrice;
    }

    public long getId() {
        return id;
    }

    public InvoiceVO getInvoice() {
        return invoice;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public KefuVO getKefu() {
        return kefu;
    }

    public String getKfReferenceUrl() {
        return kfReferenceUrl;
    }

    public LayawayOrderSimpleVO getLayawayOrderSimpleInfo() {
        return layawayOrderSimpleInfo;
    }

    public List<LayawaySubOrderSimpleVO> getLayawaySubOrderSimpleList() {
        return layawaySubOrderSimpleList;
    }

    public String getNo() {
        return no;
    }

    public offlineInfoVO getOfflineInfo() {
        return offlineInfo;
    }

    public OrderDepositPurchaseVO getOrderDepositPurchase() {
        return orderDepositPurchase;
    }

    public int getOrderType() {
        return orderType;
    }

    public OrderWithdrawVO getOrderWithdrawVO() {
        return orderWithdrawVO;
    }

    /**
     * Returns the package list as set; the class neither sorts nor filters it.
     */
    public List<OrderPackageDetailVO> getPackageList() {
        return packageList;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public String getPayDescRemark() {
        return payDescRemark;
    }

    public String getPayFavorPrice() {
        return payFavorPrice;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public PinOrderShareButtonVO getPinOrderShareButton() {
        return pinOrderShareButton;
    }

    public PointReceivedVO getPointReceivedVO() {
        return pointReceivedVO;
    }

    public PointsInfoVO getPointsInfo() {
        return pointsInfo;
    }

    public PrescriptionInfoVO getPrescriptionInfoVO() {
        return prescriptionInfoVO;
    }

    public ProMemberDiscountVO getProMemberDiscountVO() {
        return proMemberDiscountVO;
    }

    public PromptCardVO getPromptCardVO() {
        return promptCardVO;
    }

    public OrderDetailRedEnvelopeVO getRedEnvelope() {
        return redEnvelope;
    }

    /**
     * Returns the last stored value unchanged, however long ago it was set.
     */
    public long getRemainTime() {
        return remainTime;
    }

    public CommonResourceBannerVO getResourceBanner() {
        return resourceBanner;
    }

    public String getRewardAwardAmount() {
        return rewardAwardAmount;
    }

    public String getRewardExpenseAmount() {
        return rewardExpenseAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    /**
     * Reads a field declared at the end of the class; in Java, where a field is declared does not
     * affect access from methods above it.
     */
    public RewardPkgReturnProgress getRewardPkgReturnProgress() {
        return rewardPkgReturnProgress;
    }

    public OrderSkuVO getServiceItem() {
        return serviceItem;
    }

    public String getShareBtnName() {
        return shareBtnName;
    }

    public AppShareVO getShareInfo() {
        return shareInfo;
    }

    /**
     * Returns the display string as stored; it is not formatted from itemPrice.
     */
    public String getShowItemPrice() {
        return showItemPrice;
    }

    public String getShowServicePrice() {
        return showServicePrice;
    }

    public String getShowTotalPrice() {
        return showTotalPrice;
    }

    public double getSpmcCardPrice() {
        return spmcCardPrice;
    }

    public String getSpmcCardPriceStatusTip() {
        return spmcCardPriceStatusTip;
    }

    public SpmcFreeTryBannerVO getSpmcFreeTryBanner() {
        return spmcFreeTryBanner;
    }

    public String getSpmcFreightPrice() {
        return spmcFreightPrice;
    }

    public SpmcMoneySaveVO getSpmcMoneySaveVO() {
        return spmcMoneySaveVO;
    }

    public SpmcOrderInfoVO getSpmcOrderInfo() {
        return spmcOrderInfo;
    }

    public double getStaffDiscountPrice() {
        return staffDiscountPrice;
    }

    public String getStaffPreDesc() {
        return staffPreDesc;
    }

    public String getStaffSimpleDesc() {
        return staffSimpleDesc;
    }

    public int getType() {
        return type;
    }

    public boolean isAddressHidden() {
        return addressHidden;
    }

    public boolean isCancelOption() {
        return cancelOption;
    }

    public boolean isDeleteOption() {
        return deleteOption;
    }

    public boolean isFreightPriceHidden() {
        return freightPriceHidden;
    }

    /**
     * Backed by hasPayed, which is separate from paying and payOption; the class does not derive
     * any one of them from another.
     */
    public boolean isHasPayed() {
        return hasPayed;
    }

    /**
     * Returns true on a new object until setPayEnable(false) is called.
     */
    public boolean isPayEnable() {
        return payEnable;
    }

    public boolean isPayMethodOption() {
        return payMethodOption;
    }

    public boolean isPayOption() {
        return payOption;
    }

    public boolean isPaying() {
        return paying;
    }

    public boolean isReturnRecordOption() {
        return returnRecordOption;
    }

    public boolean isUrgeOption() {
        return urgeOption;
    }

    /**
     * Setters assign without checks, so null, negative or NaN values are stored as given.
     */
    public void setActivityCouponPrice(double activityCouponPrice) {
        this.activityCouponPrice = activityCouponPrice;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes to that list show up
     * here.
     */
    public void setActivityList(List<ActivityDescVO> activityList) {
        this.activityList = activityList;
    }

    /**
     * Overwrites the payable amount directly; itemPrice and the discounts are not recomputed or
     * checked against it.
     */
    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setActualPriceRemark(String actualPriceRemark) {
        this.actualPriceRemark = actualPriceRemark;
    }

    public void setAddress(OrderAddressVO address) {
        this.address = address;
    }

    public void setAddressHidden(boolean addressHidden) {
        this.addressHidden = addressHidden;
    }

    public void setAddressUpdateStatus(int addressUpdateStatus) {
        this.addressUpdateStatus = addressUpdateStatus;
    }

    public void setBonusPrice(String bonusPrice) {
        this.bonusPrice = bonusPrice;
    }

    public void setCancelOption(boolean cancelOption) {
        this.cancelOption = cancelOption;
    }

    public void setCancelPayedStatus(int cancelPayedStatus) {
        this.cancelPayedStatus = cancelPayedStatus;
    }

    /**
     * Writes the cancelRetainPopVO field even though the method name is shorter.
     */
    public void setCancelRetainPop(CancelRetainPopVO cancelRetainPopVO) {
        this.cancelRetainPopVO = cancelRetainPopVO;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeleteOption(boolean deleteOption) {
        this.deleteOption = deleteOption;
    }

    public void setEconomicalCardConsumed(double economicalCardConsumed) {
        this.economicalCardConsumed = economicalCardConsumed;
    }

    public void setEconomicalCardConsumedDesc(String economicalCardConsumedDesc) {
        this.economicalCardConsumedDesc = economicalCardConsumedDesc;
    }

    public void setEconomicalCardFee(double economicalCardFee) {
        this.economicalCardFee = economicalCardFee;
    }

    public void setEconomicalCardFeeDesc(String economicalCardFeeDesc) {
        this.economicalCardFeeDesc = economicalCardFeeDesc;
    }

    /**
     * Uses the same element type as activityList but a separate list, so setting one does not
     * affect the other.
     */
    public void setExclusivePriceList(List<ActivityDescVO> exclusivePriceList) {
        this.exclusivePriceList = exclusivePriceList;
    }

    public void setFirstOrderRefundInfo(FirstOrderRefundVO firstOrderRefundInfo) {
        this.firstOrderRefundInfo = firstOrderRefundInfo;
    }

    public void setFreightList(List<FreightDescVO> freightList) {
        this.freightList = freightList;
    }

    /**
     * Does not touch freightPriceHidden or freightList; each of those must be set on its own.
     */
    public void setFreightPrice(double freightPrice) {
        this.freightPrice = freightPrice;
    }

    public void setFreightPriceDetail(OverseaFreightDetailVO freightPriceDetail) {
        this.freightPriceDetail = freightPriceDetail;
    }

    public void setFreightPriceHidden(boolean freightPriceHidden) {
        this.freightPriceHidden = freightPriceHidden;
    }

    public void setFreshBargainOrderInfo(FreshBargainOrderInfo freshBargainOrderInfo) {
        this.freshBargainOrderInfo = freshBargainOrderInfo;
    }

    /**
     * Stores the amount as given; it is not subtracted from actualPrice here.
     */
    public void setGiftCardPrice(double giftCardPrice) {
        this.giftCardPrice = giftCardPrice;
    }

    /**
     * The only place in this class that changes hasPayed.
     */
    public void setHasPayed(boolean hasPayed) {
        this.hasPayed = hasPayed;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInvoice(InvoiceVO invoice) {
        this.invoice = invoice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setKefu(KefuVO kefu) {
        this.kefu = kefu;
    }

    public void setKfReferenceUrl(String kfReferenceUrl) {
        this.kfReferenceUrl = kfReferenceUrl;
    }

    public void setLayawayOrderSimpleInfo(LayawayOrderSimpleVO layawayOrderSimpleInfo) {
        this.layawayOrderSimpleInfo = layawayOrderSimpleInfo;
    }

    public void setLayawaySubOrderSimpleList(List<LayawaySubOrderSimpleVO> layawaySubOrderSimpleList) {
        this.layawaySubOrderSimpleList = layawaySubOrderSimpleList;
    }

    /**
     * Accepts any String, including null or empty, and does not update id to match.
     */
    public void setNo(String no) {
        this.no = no;
    }


    public void setOfflineInfo(offlineInfoVO offlineInfo) {
        this.offlineInfo = offlineInfo;
    }

    public void setOrderDepositPurchase(OrderDepositPurchaseVO orderDepositPurchase) {
        this.orderDepositPurchase = orderDepositPurchase;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOrderWithdrawVO(OrderWithdrawVO orderWithdrawVO) {
        this.orderWithdrawVO = orderWithdrawVO;
    }

    /**
     * Stores the list reference, so passing null makes getPackageList return null.
     */
    public void setPackageList(List<OrderPackageDetailVO> packageList) {
        this.packageList = packageList;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
    }

    public void setPayDescRemark(String payDescRemark) {
        this.payDescRemark = payDescRemark;
    }

    /**
     * The only place in this class that changes payEnable from its initial value of true.
     */
    public void setPayEnable(boolean payEnable) {
        this.payEnable = payEnable;
    }

    public void setPayFavorPrice(String payFavorPrice) {
        this.payFavorPrice = payFavorPrice;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayMethodOption(boolean payMethodOption) {
        this.payMethodOption = payMethodOption;
    }

    public void setPayOption(boolean payOption) {
        this.payOption = payOption;
    }

    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    public void setPinOrderShareButton(PinOrderShareButtonVO pinOrderShareButton) {
        this.pinOrderShareButton = pinOrderShareButton;
    }

    public void setPointReceivedVO(PointReceivedVO pointReceivedVO) {
        this.pointReceivedVO = pointReceivedVO;
    }

    public void setPointsInfo(PointsInfoVO pointsInfo) {
        this.pointsInfo = pointsInfo;
    }

    public void setPrescriptionInfoVO(PrescriptionInfoVO prescriptionInfoVO) {
        this.prescriptionInfoVO = prescriptionInfoVO;
    }

    public void setProMemberDiscountVO(ProMemberDiscountVO proMemberDiscountVO) {
        this.proMemberDiscountVO = proMemberDiscountVO;
    }

    public void setPromptCardVO(PromptCardVO promptCardVO) {
        this.promptCardVO = promptCardVO;
    }

    public void setRedEnvelope(OrderDetailRedEnvelopeVO redEnvelope) {
        this.redEnvelope = redEnvelope;
    }

    /**
     * Replaces the remaining time outright; there is no countdown logic to reset.
     */
    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public void setResourceBanner(CommonResourceBannerVO resourceBanner) {
        this.resourceBanner = resourceBanner;
    }

    public void setReturnRecordOption(boolean returnRecordOption) {
        this.returnRecordOption = returnRecordOption;
    }

    public void setRewardAwardAmount(String rewardAwardAmount) {
        this.rewardAwardAmount = rewardAwardAmount;
    }

    public void setRewardExpenseAmount(String rewardExpenseAmount) {
        this.rewardExpenseAmount = rewardExpenseAmount;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    /**
     * Assigns the field declared after the methods and behaves like any other setter here.
     */
    public void setRewardPkgReturnProgress(RewardPkgReturnProgress rewardPkgReturnProgress) {
        this.rewardPkgReturnProgress = rewardPkgReturnProgress;
    }

    public void setServiceItem(OrderSkuVO serviceItem) {
        this.serviceItem = serviceItem;
    }

    public void setShareBtnName(String shareBtnName) {
        this.shareBtnName = shareBtnName;
    }

    public void setShareInfo(AppShareVO shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setShowItemPrice(String showItemPrice) {
        this.showItemPrice = showItemPrice;
    }

    public void setShowServicePrice(String showServicePrice) {
        this.showServicePrice = showServicePrice;
    }

    /**
     * Stores display text only; actualPrice keeps whatever it held, so the two can differ.
     */
    public void setShowTotalPrice(String showTotalPrice) {
        this.showTotalPrice = showTotalPrice;
    }

    public void setSpmcCardPrice(double spmcCardPrice) {
        this.spmcCardPrice = spmcCardPrice;
    }

    public void setSpmcCardPriceStatusTip(String spmcCardPriceStatusTip) {
        this.spmcCardPriceStatusTip = spmcCardPriceStatusTip;
    }

    public void setSpmcFreeTryBanner(SpmcFreeTryBannerVO spmcFreeTryBanner) {
        this.spmcFreeTryBanner = spmcFreeTryBanner;
    }

    public void setSpmcFreightPrice(String spmcFreightPrice) {
        this.spmcFreightPrice = spmcFreightPrice;
    }

    public void setSpmcMoneySaveVO(SpmcMoneySaveVO spmcMoneySaveVO) {
        this.spmcMoneySaveVO = spmcMoneySaveVO;
    }

    public void setSpmcOrderInfo(SpmcOrderInfoVO spmcOrderInfo) {
        this.spmcOrderInfo = spmcOrderInfo;
    }

    /**
     * A value such as 0.1 is held as the nearest binary double, so exact decimal output is left to
     * the code that formats it.
     */
    public void setStaffDiscountPrice(double staffDiscountPrice) {
        this.staffDiscountPrice = staffDiscountPrice;
    }

    public void setStaffPreDesc(String staffPreDesc) {
        this.staffPreDesc = staffPreDesc;
    }

    public void setStaffSimpleDesc(String staffSimpleDesc) {
        this.staffSimpleDesc = staffSimpleDesc;
    }

    /**
     * Changes type only; orderType keeps its own value.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets one action flag and leaves the others untouched.
     */
    public void setUrgeOption(boolean urgeOption) {
        this.urgeOption = urgeOption;
    }
    /**
     * These fields are declared after the accessors and get the same defaults as the rest: false
     * for hasPayed, and null for the Strings and rewardPkgReturnProgress.
     */
    private boolean hasPayed;
    private String showTotalPrice;
    private String showItemPrice;
    private String showServicePrice;
    private String staffPreDesc;
    private String staffSimpleDesc;
    private RewardPkgReturnProgress rewardPkgReturnProgress;

}
