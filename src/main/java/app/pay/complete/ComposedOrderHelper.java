/*
 * Wraps a possibly null ComposedOrderModel and gives the order page null-safe reads of it, so
 * callers get a default instead of a NullPointerException. Most getters walk the model and one
 * nested object, returning null, 0, false or an empty list when either is missing, while the
 * visibility checks default to true. It also carries page-state flags that callers set; loaded is
 * returned by isLoaded and spmcChecked gates isSpmcCheckable. A missing model is written to
 * FeedbackUtil at construction and from getNoCouponDesc.
 */
package app.pay.complete;

import android.text.TextUtils;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.address.ShipAddressVO;
import com.netease.talnolor.httptask.orderpay.ComposedOrderModel;
import com.netease.talnolor.httptask.orderpay.EconomicalCardBannerVO;
import com.netease.talnolor.httptask.orderpay.EconomicalCardInitVO;
import com.netease.talnolor.httptask.orderpay.OrderInitPackageInfoVO;
import com.netease.talnolor.httptask.orderpay.OrderPointCardVO;
import com.netease.talnolor.httptask.orderpay.ProtocolModel;
import com.netease.talnolor.httptask.orderpay.RewardInfoVO;
import com.netease.talnolor.httptask.orderpay.ServiceProtocolVO;
import com.netease.talnolor.httptask.orderpay.SpmcInitVO;

import app.feedback.log.FeedbackUtil;
import app.util3.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class ComposedOrderHelper {

    /**
     * May be null; setOrderModel replaces it without the null logging the constructor does.
     */
    public ComposedOrderModel orderModel;

    public boolean loaded;

    /**
     * 默认先是-100
     */
    public long lastRequestTime = -100;

    public boolean inited;

    /**
     * Page-side choice kept apart from the model; isSpmcCheckable is true only when this and the
     * model's enableCheck are both set.
     */
    public boolean spmcChecked;

    public boolean paused;

    public boolean forceShow = false;

    /**
     * A null model is accepted; it is logged here and each accessor then returns its fallback.
     */
    public ComposedOrderHelper(ComposedOrderModel orderModel) {
        this.orderModel = orderModel;
        if (orderModel == null) {
            logMissingOrderModel();
        }
    }

    /**
     * Static form of hasOverseaFreightSelect for callers holding only a model; true only when the
     * freight selection JSON is non-empty.
     */
    public static boolean hasOverseaFreight(ComposedOrderModel orderModel) {
        return orderModel != null
                && orderModel.getOverseaFreight() != null
                && !TextUtils.isEmpty(orderModel.getOverseaFreight().overseaFreightSelectJson);
    }

    /**
     * Appends a fixed suffix to the caller's tag and saves the line through FeedbackUtil.
     */
    public final void logNullModel(String msgFunc) {
        String hintMsg = msgFunc + "  orderModel空";
        FeedbackUtil.logAndSave(hintMsg);
    }

    public void setOrderModel(ComposedOrderModel orderModel) {
        this.orderModel = orderModel;
    }

    /**
     * Shown unless the switch object says hidden: a switch with isAddressHide true gives false,
     * while a null model or null switch gives true. The coupon and gift-card checks follow the
     * same rule.
     */
    public boolean isAddressVisible() {
        return this.orderModel == null
                || this.orderModel.getOrderInitSwitchVO() == null
                || !this.orderModel.getOrderInitSwitchVO().isAddressHide();
    }

    public boolean isCouponVisible() {
        return this.orderModel == null
                || this.orderModel.getOrderInitSwitchVO() == null
                || !this.orderModel.getOrderInitSwitchVO().isCouponHide();
    }

    public boolean isGiftCardVisible() {
        return this.orderModel == null
                || this.orderModel.getOrderInitSwitchVO() == null
                || !this.orderModel.getOrderInitSwitchVO().isGiftCardHide();
    }

    public String getBottomTip() {
        return this.orderModel != null
                && this.orderModel.getBottomTipInfo() != null
                ? this.orderModel.getBottomTipInfo().bottomTip : null;
    }

    public EconomicalCardBannerVO getEconomicalCardBanner() {
        return this.orderModel != null
                && this.orderModel.getEconomicalCardInitVO() != null
                ? this.orderModel.getEconomicalCardInitVO().bannerVO : null;
    }

    public EconomicalCardInitVO getEconomicalCardInit() {
        return this.orderModel != null
                && this.orderModel.getEconomicalCardInitVO() != null
                ? this.orderModel.getEconomicalCardInitVO() : null;
    }

    public RewardInfoVO getRewardInfo() {
        return this.orderModel == null ? null : this.orderModel.getRewardInfoVO();
    }

    /**
     * Falls back to the localized choose-coupon string when the model is null or its description
     * is empty; both cases call logNullModel, so the log line is also written for an existing
     * model with no description.
     */
    public String getNoCouponDesc() {
        if (this.orderModel != null
                && !TextUtils.isEmpty(this.orderModel.getNoCouponDesc())) {
            return this.orderModel.getNoCouponDesc();
        } else {
            logNullModel("OrderModelUtil$getNoCouponDesc");
            return ResourceUtil.getString3(R.string.oca_choose_coupon);
        }
    }

    /**
     * A null model yields a new empty list; otherwise the model's own list is returned as it is,
     * with no copy made here.
     */
    public List<OrderInitPackageInfoVO> getOrderPackageInfoList() {
        return this.orderModel == null ? new ArrayList<>() : this.orderModel.getOrderPackageInfoList();
    }

    public boolean isDeliveryTicketUsed() {
        return this.orderModel != null
                && this.orderModel.getDeliveryTicket() != null
                && this.orderModel.getDeliveryTicket().useTicket;
    }

    public OrderPointCardVO getPointCardInfo() {
        return this.orderModel != null ? this.orderModel.getPointCardInfo() : null;
    }

    /**
     * Fills and returns the caller's protocolModel, which must be non-null; with no model or
     * protocol it gets an empty ServiceProtocolVO rather than keeping any earlier value.
     */
    public ProtocolModel fillServiceProtocol(ProtocolModel protocolModel) {
        if (this.orderModel != null && this.orderModel.getServiceProtocol() != null) {
            protocolModel.setProtocolVO(this.orderModel.getServiceProtocol());
        } else {
            protocolModel.setProtocolVO(new ServiceProtocolVO());
        }
        return protocolModel;
    }

    /**
     * Reads id from the red-envelope object; getRedpackageId reads redpackageId from the same
     * object, and both return 0 when the model or envelope is absent.
     */
    public long getRedEnvelopeId() {
        return this.orderModel != null
                && this.orderModel.getOrderRedEnvelope() != null
                ? this.orderModel.getOrderRedEnvelope().id : 0;
    }

    public long getRedpackageId() {
        return this.orderModel != null
                && this.orderModel.getOrderRedEnvelope() != null
                ? this.orderModel.getOrderRedEnvelope().redpackageId : 0;
    }

    public long getSelectedCouponId() {
        return this.orderModel != null
                && this.orderModel.getSelectedCoupon() != null
                ? this.orderModel.getSelectedCoupon().getId() : 0;
    }

    public List<ShipAddressVO> getShipAddressList() {
        return this.orderModel == null ? null : this.orderModel.getShipAddressList();
    }

    public SpmcInitVO getSpmcInfo() {
        return this.orderModel != null
                && this.orderModel.getSpmcInitVO() != null ? this.orderModel.getSpmcInitVO() : null;
    }

    public boolean isSpmcSwitchOn() {
        return this.orderModel != null
                && this.orderModel.getSpmcInitVO() != null
                && this.orderModel.getSpmcInitVO().spmcSwitch;
    }

    /**
     * 0 is returned both when SPMC info is missing and when the model itself carries a card type
     * of 0.
     */
    public int getSpmcCardType() {
        return this.orderModel != null
                && this.orderModel.getSpmcInitVO() != null
                ? this.orderModel.getSpmcInitVO().spmcCardType : 0;
    }

    /**
     * A missing model gives 0 here, while the price text and button text below give null.
     */
    public double getActualPrice() {
        return this.orderModel == null ? 0 : this.orderModel.getActualPrice();
    }

    public String getShowActualPrice() {
        return this.orderModel == null ? null : this.orderModel.getShowActualPrice();
    }

    public String getButtonDesc() {
        return this.orderModel == null ? null : this.orderModel.getButtonDesc();
    }

    public boolean isSpmcCheckable() {
        return this.orderModel != null
                && this.orderModel.getSpmcInitVO() != null
                && this.orderModel.getSpmcInitVO().enableCheck
                && spmcChecked;
    }

    /**
     * Same test as the static hasOverseaFreight, applied to this helper's current model.
     */
    public boolean hasOverseaFreightSelect() {
        return this.orderModel != null
                && this.orderModel.getOverseaFreight() != null
                && !TextUtils.isEmpty(this.orderModel.getOverseaFreight().overseaFreightSelectJson);
    }

    /**
     * False unless both the model and its bonus info exist and useBonus is set; isGiftCardUsed
     * applies the same rule to the gift-card init object.
     */
    public boolean isBonusUsed() {
        return this.orderModel != null
                && this.orderModel.getBonusInfo() != null
                && this.orderModel.getBonusInfo().useBonus;
    }

    public boolean isGiftCardUsed() {
        return this.orderModel != null
                && this.orderModel.getGiftCardInit() != null
                && this.orderModel.getGiftCardInit().useGiftCard;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Called by the constructor; writes a fixed message naming onCreate through FeedbackUtil, as
     * logNullModel does.
     */
    public final void logMissingOrderModel() {
        FeedbackUtil.logAndSave("组单页onCreate，orderModel = null");
    }
}
