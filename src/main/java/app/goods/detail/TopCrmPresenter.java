/*
 * Drives a top promotional panel on the goods detail screen that shows either a coupon (type 1) or
 * a red packet (type 2) from the injected panel model. The coupon button activates through a
 * lazily created ActiveCouponPresenter. The red packet button shows a loading dialog and sends a
 * RedPacketActivateRequest with this presenter as its HTTP callback. Either success dismisses the
 * panel. An HTTP error closes the loading dialog and shows the error, and each button click is
 * tracked after its action starts.
 */
package app.goods.detail;

import coupon.ActiveCouponCallback;
import coupon.ActiveCouponPresenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.coupon.RedPacketActivateRequest;
import app.dialog.LoadingDialogHelper;
import app.track.ClickHookAspect;
import app.tracking2.DetailEventTracker;
import app.network.ErrorHandler;
import app.util.ToastUtils;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.talnolor.httptask.coupon.ActiveRedPacketResultModel;
import com.netease.talnolor.httptask.home.recommend.BottomSyreNexModel;
import com.netease.yanxuan.module.activitydlg.InfoReportManager;
import com.netease.yanxuan.module.activitydlg.others.PanelExtras;
import com.netease.yanxuan.module.base.presenter.BasePresenter2;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.crm.GoodsDetailTopCrmView;

import org.aspectj.lang.JoinPoint;
import aspect.JoinPointFactory;

public class TopCrmPresenter extends BasePresenter2<GoodsDetailTopCrmView> implements View.OnClickListener, ActiveCouponCallback, HttpCallback {

    /**
     * renderPanel reads this without a null check, so setPanelModel must supply a non-null model
     * before renderPanel runs; the other methods return early on null.
     */
    public BottomSyreNexModel panelModel = null;
    public DataModel goodsData = null;

    public ActiveCouponPresenter activator;

    public TopCrmPresenter(GoodsDetailTopCrmView view) {
        super(view);
    }

    public final void activateCoupon() {
        if (panelModel == null) {
            return;
        }
        if (activator == null) {
            activator = new ActiveCouponPresenter(view.getContext(), this);
        }
        // Uses the same fixed arguments 3 and 202 for the activation code as the bottom panel.
        activator.activeCouponWithParams(panelModel.activationCode, 3, 202);
    }

    public final void redeemRedPacket() {
        if (panelModel == null) {
            return;
        }
        // The loading dialog appears only for an Activity context, and both HTTP callbacks dismiss
        // it under the same check.
        if (view.getContext() instanceof Activity) {
            LoadingDialogHelper.show((Activity) view.getContext());
        }
        // The outcome arrives asynchronously in onHttpSuccessResponse or onHttpErrorResponse.
        new RedPacketActivateRequest(panelModel.redPacketId).query(this);
    }

    @Override
    public void onActiveSuccess(ActiveCouponResultModel model) {
        view.dismissPanel();
    }

    @Override
    public void onActiveFailed(int code) {

    }

    @Override
    public void onActiveRedo() {

    }

    public void trackPanelExposure() {
        if (this.panelModel == null) {
            return;
        }
        // Task completion is reported even without goods data, while the exposure event needs
        // goodsData for the item id.
        InfoReportManager.getInstance().reportTaskComplete(this.panelModel.taskId);
        if (this.goodsData != null) {
            DetailEventTracker.showCrmFloatDialogAtIndex(this.panelModel.type, this.goodsData.getItemId(), this.panelModel.opOrderId, this.panelModel.extra);
        }
    }

    public void renderPanel() {
        // A null panelModel throws here, because nothing above guards it.
        if (!PanelExtras.isNotCrmType(this.panelModel.extra)) {
            // 处理获取到的额外信息
            PanelExtras.trackDefaultShowCrmDialog(this.panelModel.extra);
            return;
        }

        // 类型， 1：优惠券 2：红包
        if (panelModel.type == 1) {
            // Coupon panels need both desc and couponDesc, while buttonContent is set without
            // being checked.
            if (TextUtils.isEmpty(panelModel.desc) || TextUtils.isEmpty(panelModel.couponDesc)) {
                view.setWholeViewGone();
                return;
            }
            view.setPanelType(1);
            view.setCouponDesc(panelModel.desc);
            view.setCouponTitle(panelModel.couponDesc);
            view.setCouponButtonText(panelModel.buttonContent);
            view.setCRMDuration(panelModel.time);
            view.setCRMPanelVisible();
            view.showPanel();
        } else if (panelModel.type == 2) {
            // Red packet panels need desc and title. Types other than 1 and 2 leave the view
            // unchanged.
            if (TextUtils.isEmpty(panelModel.desc) || TextUtils.isEmpty(panelModel.title)) {
                view.setWholeViewGone();
                return;
            }
            view.setPanelType(2);
            view.setRedPacketTitleText(this.panelModel.title);
            view.setRedPacketDescText(this.panelModel.desc);
            view.setRedPacketButtonText(this.panelModel.buttonContent);
            view.setCRMDuration(panelModel.time);
            view.setCRMPanelVisible();
            view.showPanel();
        }
    }

    // onClick 埋点切面使用的静态连接点
    public static JoinPoint.StaticPart clickTracePoint;

    static {
        initTracePoints();
    }

    public static void initTracePoints() {
        JoinPointFactory factory = new JoinPointFactory("GoodsDetailTopCrmPresenter.java", TopCrmPresenter.class);
        clickTracePoint = factory.createStaticPart("method-execution", factory.createSignature("1", "onClick", "com.netease.yanxuan.module.goods.presenter.GoodsDetailTopCrmPresenter", "android.view.View", "v", "", "void"), 45);
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to ClickHookAspect before its id is examined.
        ClickHookAspect.getInstance().onClick(JoinPointFactory.makeJoinPoint(clickTracePoint, this, this, v));
        int i = v.getId();
        if (i == R.id.top_crm_coupon_btn) {
            activateCoupon();
            if (this.goodsData != null && panelModel != null) {
                DetailEventTracker.clickCrmFloatDialogAt(this.panelModel.type, this.goodsData.getItemId(), this.panelModel.opOrderId);
            }
        } else if (i == R.id.red_packet_btn) {
            // The click is tracked right after the request is sent, before its result is known.
            redeemRedPacket();
            if (this.goodsData != null && panelModel != null) {
                DetailEventTracker.clickCrmFloatDialogAt(this.panelModel.type, this.goodsData.getItemId(), this.panelModel.opOrderId);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the coupon activator is released; a red packet request already in flight still
        // reports back to this presenter.
        if (activator != null) {
            activator.release();
            activator = null;
        }
    }

    public void setPanelModel(BottomSyreNexModel panelModel) {
        this.panelModel = panelModel;
    }

    public void setGoodsData(DataModel goodsData) {
        this.goodsData = goodsData;
    }

    @Override
    public void onHttpErrorResponse(int i, String requestTag, int errCode, String errorInfo) {

        if (view.getContext() instanceof Activity) {
            // This handler does not check the request tag, so it reacts to an error from any
            // request that uses this callback.
            LoadingDialogHelper.dismiss((Activity) view.getContext());
        }

        // Shows the server's error code and message through ErrorHandler with no extra context.
        ErrorHandler.showError(null, errCode, errorInfo, false, null);
    }

    @Override
    public void onHttpSuccessResponse(int i, String requestTag, Object result) {
        // The tag must equal RedPacketActivateRequest's class name. Other tags return before the
        // loading dialog is dismissed.
        boolean isRedEnvelope = TextUtils.equals(requestTag, RedPacketActivateRequest.class.getName());
        if (!isRedEnvelope) return;

        if (view.getContext() instanceof Activity) {
            LoadingDialogHelper.dismiss((Activity) view.getContext());
        }

        // The panel is dismissed and the message shown only when the result is an
        // ActiveRedPacketResultModel; any other result leaves the panel open.
        if (result instanceof ActiveRedPacketResultModel) {
            ToastUtils.show(((ActiveRedPacketResultModel) result).getMsg());

            view.dismissPanel();
        }
    }
}
