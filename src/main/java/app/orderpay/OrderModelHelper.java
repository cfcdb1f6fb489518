/*
 * Wraps a ComposedOrderModel, which may be null, and gives null-safe reads of it together with
 * local selection and loading flags for the order page. When the model or a nested VO is missing,
 * each reader falls back to a default. Show and need switches return true, chosen and checked
 * tests return false, ids and prices return 0, and object getters return null, except the package
 * list, which returns an empty list. updateModel swaps the model without touching the local flags.
 * A null model is reported through FeedbackLog in the constructor and in getNoCouponDesc.
 */
package app.orderpay;

import android.text.TextUtils;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.talnolor.httptask.orderpay.BottomTipVO;
import com.netease.yanxuan.httptask.orderpay.ComposeBuySelectVO;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.EconomicalCardBannerVO;
import com.netease.talnolor.httptask.orderpay.EconomicalCardInitVO;
import com.netease.talnolor.httptask.orderpay.OrderInitPackageInfoVO;
import com.netease.talnolor.httptask.orderpay.OrderPointCardVO;
import com.netease.talnolor.httptask.orderpay.OrderingErrorDialogModel;
import com.netease.talnolor.httptask.orderpay.ProtocolModel;
import com.netease.talnolor.httptask.orderpay.RewardInfoVO;
import com.netease.talnolor.httptask.orderpay.ServiceProtocolVO;
import com.netease.talnolor.httptask.orderpay.ShareFirstCardInitVO;
import com.netease.talnolor.httptask.orderpay.SpmcInitVO;

import app.util.ResourceUtil;
import app.util3.CollectionUtils;
import app.common.text.ComplexTextHelper;

import java.util.ArrayList;
import java.util.List;

public class OrderModelHelper {
    /**
     * May be null; every method that reads it checks for null first.
     */
    public ComposedOrderModel orderModel;
    public boolean isChecked;
    public boolean isRefreshing;
    public boolean fromCart;
    /**
     * Local choice; isSpmcChosen counts it only when the server's openSpmc flag is also set.
     */
    public boolean spmcChecked;
    public boolean spmcOperated;
    public long spmcCouponId;
    public boolean invoiceChecked;
    public boolean rebateChecked;
    public boolean userSelectedCoupon;
    public boolean redPackageFlag = true;
    public boolean bottomTipLoaded = false;
    public boolean isLoading = false;
    public long lastShownId = -100;

    public OrderModelHelper(ComposedOrderModel orderModel) {
        this.orderModel = orderModel;
        // The null model is logged but kept, so the helper still works and returns its defaults.
        if (this.orderModel == null) {
            logNullOrderModel();
        }
    }

    /**
     * Static form of isOverseaOrder for a model the helper does not hold; true only when the
     * freight select JSON is non-empty.
     */
    public static boolean hasOverseaFreight(ComposedOrderModel orderModel) {
        return orderModel != null
                && orderModel.getOverseaFreight() != null
                && !TextUtils.isEmpty(orderModel.getOverseaFreight().overseaFreightSelectJson);
    }

    public boolean isOverseaOrder() {
        return orderModel != null
                && orderModel.getOverseaFreight() != null
                && !TextUtils.isEmpty(orderModel.getOverseaFreight().overseaFreightSelectJson);
    }

    public boolean isPointChecked() {
        // Both canCheck and checked must be true; a point option that is checked but cannot be
        // checked counts as unchecked.
        return null != orderModel && null != orderModel.getUserPointVO() && orderModel.getUserPointVO().canCheck && orderModel.getUserPointVO().checked;
    }

    public final void logNullOrderModel() {
        FeedbackLog.reportCrash("组单页onCreate，orderModel = null");
    }

    /**
     * The three switch tests default to true when the model or switch VO is missing; only an
     * explicit hide flag makes them false.
     */
    public boolean isNeedAddress() {
        return orderModel == null || orderModel.getOrderInitSwitchVO() == null || !orderModel.getOrderInitSwitchVO().addressHide;
    }

    public boolean shouldShowCoupon() {
        return orderModel == null || orderModel.getOrderInitSwitchVO() == null || !orderModel.getOrderInitSwitchVO().couponHide;
    }

    public boolean shouldShowGiftCard() {
        return orderModel == null || orderModel.getOrderInitSwitchVO() == null || !orderModel.getOrderInitSwitchVO().giftCardHide;
    }

    /**
     * Falls back to the local choose-coupon string when the model is missing or its description is
     * empty, and sends the crash log in both cases.
     */
    public String getNoCouponDesc() {
        if (null != orderModel && !TextUtils.isEmpty(orderModel.getNoCouponDesc())) {
            return orderModel.getNoCouponDesc();
        }
        logOrderModelNull("OrderModelUtil$getNoCouponDesc");
        return ResourceUtil.getString2(R.string.oca_choose_coupon);
    }

    /**
     * Fills and returns the item passed in, which must be non-null; it always gets a protocol VO,
     * an empty ServiceProtocolVO when the model has none.
     */
    public ProtocolModel buildContactModel(ProtocolModel item) {
        if (null != orderModel && null != orderModel.getServiceProtocol()) {
            item.setProtocolVO(orderModel.getServiceProtocol());
        } else {
            item.setProtocolVO(new ServiceProtocolVO());
        }
        return item;
    }

    /**
     * Reads the red envelope's id, while getRedPackageId reads its redpackageId; both give 0 when
     * there is no envelope.
     */
    public long getRedPacketId() {
        return (null == orderModel || null == orderModel.getOrderRedEnvelope()) ? 0 : orderModel.getOrderRedEnvelope().id;
    }

    public long getRedPackageId() {
        return (null == orderModel || null == orderModel.getOrderRedEnvelope()) ? 0 : orderModel.getOrderRedEnvelope().redpackageId;
    }

    public long getCouponId() {
        return (null == orderModel || null == orderModel.getSelectedCoupon()) ? 0 : orderModel.getSelectedCoupon().getId();
    }

    /**
     * The complex tip list wins over the plain bottomTip text and is rendered to a string through
     * ComplexTextHelper; null when both are empty.
     */
    public String getBottomTip() {
        BottomTipVO bottomTipVO = getBottomTipInfo();
        if (bottomTipVO == null) {
            return null;
        }
        if (!CollectionUtils.isEmpty(bottomTipVO.complexBottomTip)) {
            return ComplexTextHelper.buildText(bottomTipVO.complexBottomTip).toString();
        } else if (!TextUtils.isEmpty(bottomTipVO.bottomTip)) {
            return bottomTipVO.bottomTip;
        }
        return null;
    }

    public boolean isFromCart() {
        return fromCart;
    }

    public boolean isRefreshFlag() {
        return isRefreshing;
    }

    public boolean isAdditionalChecked() {
        return isChecked;
    }

    public boolean isRebateChosen() {
        return rebateChecked;
    }

    /**
     * Builds a new VO on each call from the cart item's sku, the checked state and the biz info,
     * with fixed false and 0L for the last two arguments. Returns null if the model, composeBuy or
     * its cart item is missing.
     */
    public ComposeBuySelectVO getComposeBuySelect() {
        if (null != orderModel && null != orderModel.composeBuy && null != orderModel.composeBuy.getOrderCartItem()) {
            return new ComposeBuySelectVO(
                    orderModel.composeBuy.getOrderCartItem().getSkuId(),
                    orderModel.composeBuy.getChecked(),
                    orderModel.composeBuy.getBizInfo(),
                    false,
                    0L);
        }
        return null;
    }

    /**
     * Needs both the server flag openSpmc and the local spmcChecked field.
     */
    public boolean isSpmcChosen() {
        return null != orderModel && null != orderModel.getSpmcInitVO() && orderModel.getSpmcInitVO().openSpmc && spmcChecked;
    }

    public boolean isBonusChosen() {
        return null != orderModel && null != orderModel.getBonusInfo() && orderModel.getBonusInfo().useBonus;
    }

    public boolean isGiftCardChosen() {
        return null != orderModel && null != orderModel.getGiftCardInit() && orderModel.getGiftCardInit().useGiftCard;
    }

    /**
     * The method name is put in front of the message so the crash log shows which reader found no
     * model.
     */
    public final void logOrderModelNull(String method) {
        FeedbackLog.reportCrash(method + "  orderModel空");
    }

    /**
     * Swaps the model only; local flags such as spmcChecked and isChecked keep their values, and a
     * null model is accepted without logging.
     */
    public void updateModel(ComposedOrderModel orderModel) {
        this.orderModel = orderModel;
    }

    public boolean isPurchaserEditable() {
        // Unlike the hide switches, this defaults to false when the model or switch VO is missing.
        return null != orderModel && null != orderModel.getOrderInitSwitchVO() && orderModel.getOrderInitSwitchVO().addressChange;
    }

    public String getRealPaymentDesc() {
        return null == orderModel ? null : orderModel.actualPriceDesc;
    }

    public BottomTipVO getBottomTipInfo() {
        return null == orderModel ? null : orderModel.getBottomTipInfo();
    }

    public String getRebateText() {
        return null == orderModel ? null : orderModel.getButtonDesc();
    }

    public EconomicalCardBannerVO getEconomicalCardBanner() {
        return (null != orderModel && null != orderModel.getEconomicalCardInitVO()) ? orderModel.getEconomicalCardInitVO().bannerVO : null;
    }

    public EconomicalCardInitVO getEconomicalCardInit() {
        return (null != orderModel && null != orderModel.getEconomicalCardInitVO()) ? orderModel.getEconomicalCardInitVO() : null;
    }

    public OrderingErrorDialogModel getOrderingErrorAlert() {
        return null == orderModel ? null : orderModel.orderingErrorDialogModel;
    }

    public List<OrderInitPackageInfoVO> getOrderPackageInfoList() {
        // The only reader that gives an empty list, not null, for a missing model.
        return null == orderModel ? new ArrayList<>() : orderModel.getOrderPackageInfoList();
    }

    public boolean isUsePickupCoupon() {
        return (null != orderModel && null != orderModel.getDeliveryTicket() && orderModel.getDeliveryTicket().useTicket);
    }

    public OrderPointCardVO getPointCardInfo() {
        return null == orderModel ? null : orderModel.getPointCardInfo();
    }

    public RewardInfoVO getRewardInfo() {
        return null == orderModel ? null : orderModel.getRewardInfoVO();
    }

    public ShareFirstCardInitVO getShareFirstCard() {
        return null == orderModel ? null : orderModel.shareFirstCardInitVO;
    }

    public List<ShipAddressVO> getAddressList() {
        return null == orderModel ? null : orderModel.getShipAddressList();
    }

    public SpmcInitVO getSpmcInitVO() {
        return (null != orderModel && null != orderModel.getSpmcInitVO()) ? orderModel.getSpmcInitVO() : null;
    }

    /**
     * SPMC开关是否开启
     */
    public boolean isSpmcSwitchOn() {
        // False when the model or SPMC VO is missing.
        return (null != orderModel && null != orderModel.getSpmcInitVO() && orderModel.getSpmcInitVO().spmcSwitch);
    }

    /**
     * 获取SPMC类型
     */
    public int getSpmcCardType() {
        // 0 when the model or SPMC VO is missing.
        return (null != orderModel && null != orderModel.getSpmcInitVO()) ? orderModel.getSpmcInitVO().spmcCardType : 0;
    }

    public String getOrderButtonText() {
        return null == orderModel ? null : orderModel.buttonTitle;
    }

    public double getRealPaymentPrice() {
        // 0 when there is no model.
        return null == orderModel ? 0 : orderModel.getActualPrice();
    }

    public String getRealPaymentText() {
        return null == orderModel ? null : orderModel.getShowActualPrice();
    }
}
