/*
 * Holds the server response for the order-confirmation step as a mutable bean that extends
 * BaseModel: most fields are private behind plain getters and setters, while some are public and
 * read or written directly. The only method with logic is getJsGetDataModel, which turns two
 * stored JSON strings, the invoice init text and the overseas freight selection text, into a map
 * for the JS side. Numeric prices are kept as doubles beside separate show strings, and the class
 * never derives one from the other, so whoever fills the model must set both. No accessor copies
 * lists or objects, so callers share the same instances.
 */
package com.netease.talnolor.httptask.orderpay;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.talnolor.httptask.orderform.UserExpensePointVO;
import com.netease.yanxuan.httptask.shoppingcart.CartPolicyVO;

import app.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.netease.yanxuan.httptask.orderpay.ComposeBuyVO;

public class ComposedOrderModel extends BaseModel {

    /**
     * Plain identifier string, stored and returned as given with no format check.
     */
    private String transactionId;
    private ShipAddressVO shipAddress;
    private List<ShipAddressVO> shipAddressList;
    /**
     * Holds the same element type as exclusivePriceList, but the two lists are set separately and
     * never merged here.
     */
    private List<ActivityDescVO> activityList;
    /**
     * Kept apart from couponPrice; nothing in this class adds or compares the two amounts.
     */
    private double activityCouponPrice;
    private String couponSelectTip;
    private String noCouponDesc;//撩起底部弹层后无券可用时“无券可用”的提示内容
    private double couponPrice;
    /**
     * The chosen coupon is stored independently of couponCount, so a null selection can sit beside
     * a non-zero count.
     */
    private UserCouponVO selectedCoupon;
    private int couponCount;
    /**
     * Raw numeric amount; the display text for the same total lives in showActualPrice, and
     * neither is updated from the other.
     */
    private double actualPrice;
    private double itemPrice;
    private List<FreightDescVO> freightList;
    private double freightPrice;
    /**
     * Only a flag stored beside freightPrice; setting it to true leaves freightPrice unchanged.
     */
    private boolean freightPriceHidden;
    private OrderListVO itemListVO;
    private String buttonDesc;
    /**
     * Public with no accessor, so it is read and written directly, unlike buttonDesc.
     */
    public String buttonTitle;
    private List<String> tipList;
    /**
     * Parsed form of the invoice data; getJsGetDataModel ignores it and reads only
     * invoiceInitJson.
     */
    private InvoiceInitVO invoiceInit;
    /**
     * Raw JSON text for the invoice section; it must be set before getJsGetDataModel is called, or
     * the InvoiceInitVO key is left out of the map.
     */
    private String invoiceInitJson;
    private SpmcFreeTryBannerVO spmcFreeTryBanner;

    /**
     * The accessor comes before its field; Java allows this, and getJsGetDataModel reads the field
     * through this getter.
     */
    public OverseaFreightVO getOverseaFreight() {
        return overseaFreight;
    }

    public void setOverseaFreight(OverseaFreightVO overseaFreight) {
        this.overseaFreight = overseaFreight;
    }

    /**
     * Its public overseaFreightSelectJson string is the only part that getJsGetDataModel passes
     * on.
     */
    private OverseaFreightVO overseaFreight;
    /**
     * Held as a String, unlike the numeric freightPrice.
     */
    private String spmcFreightPrice;
    private SpmcInitVO spmcInitVO;

    private List<TransportationTypeVO> transportationTypeList;
    /**
     * Stored flag only; nothing here checks it against giftCardBalance or giftCardPrice.
     */
    private boolean useGiftCard;
    private DepositPurchaseVO depositPurchase;

    /**
     * Balance and the amount actually applied, giftCardPrice, are separate values the server
     * supplies.
     */
    private double giftCardBalance;
    private OrderInitGiftVO giftCardInit;

    private double giftCardPrice;
    /**
     * 优先展示的折后价
     */
    private String showActualPrice;
    /**
     * 商品金额
     */
    private String showItemPrice;
    /**
     * 总运费
     */
    private String showFreightPrice;
    /**
     * 服务费
     */
    private String showServicePrice;
    /**
     * Public list with no getter or setter; may be null if the server omits it.
     */
    public List<OrderCommonPriceVO> commonPriceList;
    private OrderPointCardVO pointCardInfo;
    private FirstOrderRefundInitVO firstOrderRefundInfo;
    private OrderRedEnvelopeVO orderRedEnvelope;
    private RewardInfoVO rewardInfoVO;
    private BonusInfoVO bonusInfo;
    private BottomTipVO bottomTipInfo;
    /**
     * 用户积分
     */
    private UserOrderPointVO userPointVO;

    private List<OrderInitPackageInfoVO> orderPackageInfoList;

    public FirstOrderRefundInitVO getFirstOrderRefundInfo() {
        return firstOrderRefundInfo;
    }

    public void setFirstOrderRefundInfo(FirstOrderRefundInitVO firstOrderRefundInfo) {
        this.firstOrderRefundInfo = firstOrderRefundInfo;
    }

    private TopayVO topay;
    /**
     * Public text with no accessor, kept apart from actualPrice and showActualPrice.
     */
    public String actualPriceDesc;

    private CartPolicyVO policy;
    /**
     * Public yet also has a getter and setter, so direct access and the accessors touch the same
     * field.
     */
    public DeliveryTicketVO deliveryTicket;
    private OrderRetainVO orderRetain;

    private OrderInitSwitchVO orderInitSwitchVO;

    private List<ActivityDescVO> exclusivePriceList;
    /**
     * Typed from the yanxuan orderpay package, not this one, and exposed only as a public field.
     */
    public ComposeBuyVO composeBuy;

    public boolean hasSupermarketGoods;//订单中是否包含超市商品
    private ProMemberDiscountVO proMemberDiscountVO;
    /**
     * This field and the two below are public with no accessors and may be null when the server
     * sends nothing for them.
     */
    public UserExpensePointVO userExpensePoint;
    public OrderSubmitErrorMsgBean orderLoadAlert;
    public OrderingErrorDialogModel orderingErrorDialogModel;

    private PatientInfoVO patientInfo;
    private OrderCartItemVO serviceItem;
    private ServiceProtocolVO serviceProtocol;
    private OrderStaffWelfareVO orderStaffWelfare;
    private EconomicalCardInitVO economicalCardInitVO;
    /**
     * Public with no accessor, like the two fields that follow.
     */
    public OrderSelRedPacketVO orderSelRedPacketVO;

    public ShareFirstCardInitVO shareFirstCardInitVO;
    public SimplePopWindowVO simplePopWindowVO;

    /**
     * 收集发票初始化及海外运费选择的 JSON 数据，供 JS 端获取
     *
     * @return 以结构名为键的数据集合
     */
    public Map<String, Object> getJsGetDataModel() {
        // A new map is built on each call, so changes a caller makes to it never reach the model.
        Map<String, Object> params = new HashMap<>();
        // The JSON text is parsed again on every call; a null result leaves the key out instead of
        // storing a null value.
        JSONObject invoiceInfo = JsonUtil.parseJsonObject(getInvoiceInitJson());
        if (invoiceInfo != null) {
            // The key strings are fixed names the JS side looks up, so renaming them breaks that
            // lookup.
            params.put("InvoiceInitVO", invoiceInfo);
        }
        OverseaFreightVO freightVO = getOverseaFreight();
        // Checked before dereferencing, because overseaFreight is often unset and the field read
        // below would throw on null.
        if (freightVO != null) {
            // Reads the public field directly; a null parse result again leaves the key out.
            JSONObject overseaFreightSelectInfo = JsonUtil.parseJsonObject(freightVO.overseaFreightSelectJson);
            if (overseaFreightSelectInfo != null) {
                params.put("OverseaFreightDetailVO", overseaFreightSelectInfo);
            }
        }
        // Never null but may be empty: with both sources absent or unparsable the map has no
        // entries, and with only the invoice text parsed it has the single key InvoiceInitVO.
        return params;
    }

    public ProMemberDiscountVO getProMemberDiscountVO() {
        return proMemberDiscountVO;
    }

    public void setProMemberDiscountVO(ProMemberDiscountVO proMemberDiscountVO) {
        this.proMemberDiscountVO = proMemberDiscountVO;
    }


    public BottomTipVO getBottomTipInfo() {
        return bottomTipInfo;
    }

    public void setBottomTipInfo(BottomTipVO bottomTipInfo) {
        this.bottomTipInfo = bottomTipInfo;
    }

    public DepositPurchaseVO getDepositPurchase() {
        return depositPurchase;
    }

    public void setDepositPurchase(DepositPurchaseVO depositPurchase) {
        this.depositPurchase = depositPurchase;
    }


    public double getGiftCardBalance() {
        return giftCardBalance;
    }

    public void setGiftCardBalance(double giftCardBalance) {
        this.giftCardBalance = giftCardBalance;
    }

    public OrderInitGiftVO getGiftCardInit() {
        return giftCardInit;
    }

    public void setGiftCardInit(OrderInitGiftVO giftCardInit) {
        this.giftCardInit = giftCardInit;
    }

    public boolean isUseGiftCard() {
        return useGiftCard;
    }

    public void setUseGiftCard(boolean useGiftCard) {
        this.useGiftCard = useGiftCard;
    }

    public double getGiftCardPrice() {
        return giftCardPrice;
    }

    public void setGiftCardPrice(double giftCardPrice) {
        this.giftCardPrice = giftCardPrice;
    }

    public SpmcInitVO getSpmcInitVO() {
        return spmcInitVO;
    }

    public void setSpmcInitVO(SpmcInitVO spmcInitVO) {
        this.spmcInitVO = spmcInitVO;
    }

    public UserOrderPointVO getUserPointVO() {
        return userPointVO;
    }

    public void setUserPointVO(UserOrderPointVO userPointVO) {
        this.userPointVO = userPointVO;
    }

    public String getShowActualPrice() {
        return showActualPrice;
    }

    public void setShowActualPrice(String showActualPrice) {
        this.showActualPrice = showActualPrice;
    }

    public String getShowItemPrice() {
        return showItemPrice;
    }

    public void setShowItemPrice(String showItemPrice) {
        this.showItemPrice = showItemPrice;
    }

    public String getShowFreightPrice() {
        return showFreightPrice;
    }

    public void setShowFreightPrice(String showFreightPrice) {
        this.showFreightPrice = showFreightPrice;
    }

    /**
     * May return null; the same value is also reachable through the public field declared below.
     */
    @Nullable
    public String getCommonToastMsg() {
        return commonToastMsg;
    }

    public void setCommonToastMsg(@Nullable String commonToastMsg) {
        this.commonToastMsg = commonToastMsg;
    }

    /**
     * Public and nullable, so it can be set without the setter.
     */
    @Nullable
    public String commonToastMsg;


    public double getActivityCouponPrice() {
        return activityCouponPrice;
    }

    public void setActivityCouponPrice(double activityCouponPrice) {
        this.activityCouponPrice = activityCouponPrice;
    }

    public List<ActivityDescVO> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityDescVO> activityList) {
        this.activityList = activityList;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public BonusInfoVO getBonusInfo() {
        return bonusInfo;
    }

    public void setBonusInfo(BonusInfoVO bonusInfo) {
        this.bonusInfo = bonusInfo;
    }

    public String getButtonDesc() {
        return buttonDesc;
    }

    public void setButtonDesc(String buttonDesc) {
        this.buttonDesc = buttonDesc;
    }

    /**
     * Count is an int set by the server and is not derived from any list held here.
     */
    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCouponSelectTip() {
        return couponSelectTip;
    }

    public void setCouponSelectTip(String couponSelectTip) {
        this.couponSelectTip = couponSelectTip;
    }

    public DeliveryTicketVO getDeliveryTicket() {
        return deliveryTicket;
    }

    public void setDeliveryTicket(DeliveryTicketVO deliveryTicket) {
        this.deliveryTicket = deliveryTicket;
    }

    public List<FreightDescVO> getFreightList() {
        return freightList;
    }

    public void setFreightList(List<FreightDescVO> freightList) {
        this.freightList = freightList;
    }

    public double getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(double freightPrice) {
        this.freightPrice = freightPrice;
    }

    public boolean isFreightPriceHidden() {
        return freightPriceHidden;
    }

    public void setFreightPriceHidden(boolean freightPriceHidden) {
        this.freightPriceHidden = freightPriceHidden;
    }

    public List<ActivityDescVO> getExclusivePriceList() {
        return exclusivePriceList;
    }

    public void setExclusivePriceList(List<ActivityDescVO> exclusivePriceList) {
        this.exclusivePriceList = exclusivePriceList;
    }

    /**
     * Reads the parsed invoice object only; the JSON text behind getJsGetDataModel is a separate
     * field.
     */
    public InvoiceInitVO getInvoiceInit() {
        return invoiceInit;
    }

    public void setInvoiceInit(InvoiceInitVO invoiceInit) {
        this.invoiceInit = invoiceInit;
    }

    public String getInvoiceInitJson() {
        return invoiceInitJson;
    }

    public void setInvoiceInitJson(String invoiceInitJson) {
        this.invoiceInitJson = invoiceInitJson;
    }

    public OrderListVO getItemListVO() {
        return itemListVO;
    }

    public void setItemListVO(OrderListVO itemListVO) {
        this.itemListVO = itemListVO;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getNoCouponDesc() {
        return noCouponDesc;
    }

    public void setNoCouponDesc(String noCouponDesc) {
        this.noCouponDesc = noCouponDesc;
    }

    public List<OrderInitPackageInfoVO> getOrderPackageInfoList() {
        return orderPackageInfoList;
    }

    public void setOrderPackageInfoList(List<OrderInitPackageInfoVO> orderPackageInfoList) {
        this.orderPackageInfoList = orderPackageInfoList;
    }

    public OrderRedEnvelopeVO getOrderRedEnvelope() {
        return orderRedEnvelope;
    }

    public void setOrderRedEnvelope(OrderRedEnvelopeVO orderRedEnvelope) {
        this.orderRedEnvelope = orderRedEnvelope;
    }

    public OrderRetainVO getOrderRetain() {
        return orderRetain;
    }

    public void setOrderRetain(OrderRetainVO orderRetain) {
        this.orderRetain = orderRetain;
    }

    public CartPolicyVO getPolicy() {
        return policy;
    }

    public void setPolicy(CartPolicyVO policy) {
        this.policy = policy;
    }

    public UserCouponVO getSelectedCoupon() {
        return selectedCoupon;
    }

    public void setSelectedCoupon(UserCouponVO selectedCoupon) {
        this.selectedCoupon = selectedCoupon;
    }

    public ShipAddressVO getShipAddress() {
        return shipAddress;
    }

    public void setShipAddress(ShipAddressVO shipAddress) {
        this.shipAddress = shipAddress;
    }

    public List<ShipAddressVO> getShipAddressList() {
        return shipAddressList;
    }

    public void setShipAddressList(List<ShipAddressVO> shipAddressList) {
        this.shipAddressList = shipAddressList;
    }

    /**
     * Only the getter is marked deprecated; the setter still writes the same list without a
     * warning.
     */
    @Deprecated
    public List<String> getTipList() {
        return tipList;
    }

    public void setTipList(List<String> tipList) {
        this.tipList = tipList;
    }

    public TopayVO getTopay() {
        return topay;
    }

    public void setTopay(TopayVO topay) {
        this.topay = topay;
    }

    /**
     * Returns whatever string was last set, possibly null.
     */
    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public List<TransportationTypeVO> getTransportationTypeList() {
        return transportationTypeList;
    }

    public void setTransportationTypeList(List<TransportationTypeVO> transportationTypeList) {
        this.transportationTypeList = transportationTypeList;
    }

    public PatientInfoVO getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(PatientInfoVO patientInfo) {
        this.patientInfo = patientInfo;
    }

    public OrderCartItemVO getServiceItem() {
        return serviceItem;
    }

    public void setServiceItem(OrderCartItemVO serviceItem) {
        this.serviceItem = serviceItem;
    }

    public ServiceProtocolVO getServiceProtocol() {
        return serviceProtocol;
    }

    public void setServiceProtocol(ServiceProtocolVO serviceProtocol) {
        this.serviceProtocol = serviceProtocol;
    }

    public OrderStaffWelfareVO getOrderStaffWelfare() {
        return orderStaffWelfare;
    }

    public void setOrderStaffWelfare(OrderStaffWelfareVO orderStaffWelfare) {
        this.orderStaffWelfare = orderStaffWelfare;
    }

    public OrderInitSwitchVO getOrderInitSwitchVO() {
        return orderInitSwitchVO;
    }

    public void setOrderInitSwitchVO(OrderInitSwitchVO orderInitSwitchVO) {
        this.orderInitSwitchVO = orderInitSwitchVO;
    }

    public EconomicalCardInitVO getEconomicalCardInitVO() {
        return economicalCardInitVO;
    }

    public void setEconomicalCardInitVO(EconomicalCardInitVO economicalCardInitVO) {
        this.economicalCardInitVO = economicalCardInitVO;
    }

    public SpmcFreeTryBannerVO getSpmcFreeTryBanner() {
        return spmcFreeTryBanner;
    }

    public void setSpmcFreeTryBanner(SpmcFreeTryBannerVO spmcFreeTryBanner) {
        this.spmcFreeTryBanner = spmcFreeTryBanner;
    }

    public OrderPointCardVO getPointCardInfo() {
        return pointCardInfo;
    }

    public void setPointCardInfo(OrderPointCardVO pointCardInfo) {
        this.pointCardInfo = pointCardInfo;
    }

    public RewardInfoVO getRewardInfoVO() {
        return rewardInfoVO;
    }

    public void setRewardInfoVO(RewardInfoVO rewardInfoVO) {
        this.rewardInfoVO = rewardInfoVO;
    }

    /**
     * Returns the String freight value, separate from the double returned by getFreightPrice.
     */
    public String getSpmcFreightPrice() {
        return spmcFreightPrice;
    }

    public void setSpmcFreightPrice(String spmcFreightPrice) {
        this.spmcFreightPrice = spmcFreightPrice;
    }

    /**
     * Display string only; no numeric service price is stored in this class.
     */
    public String getShowServicePrice() {
        return showServicePrice;
    }

    public void setShowServicePrice(String showServicePrice) {
        this.showServicePrice = showServicePrice;
    }
}
