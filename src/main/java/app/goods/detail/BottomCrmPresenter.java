/*
 * Drives a bottom promotional panel on the goods detail screen from a panel model and goods data
 * that callers inject through the setters. renderPanel hides the whole view when the model, its
 * description or its button text is missing. It passes non-CRM extras to PanelExtras for tracking,
 * and fills and shows the panel only for type 0. Clicks open the model's scheme link, activate a
 * coupon through a lazily created ActiveCouponPresenter, or close the panel, and each is followed
 * by a tracking event when goods data is present. A successful activation hides the panel, and
 * onDestroy releases the activator.
 */
package app.goods.detail;

import coupon.ActiveCouponCallback;
import coupon.ActiveCouponPresenter;

import android.text.TextUtils;
import android.view.View;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.talnolor.httptask.home.recommend.BottomSyreNexModel;
import com.netease.yanxuan.module.activitydlg.InfoReportManager;
import com.netease.yanxuan.module.activitydlg.others.PanelExtras;
import com.netease.yanxuan.module.base.presenter.BasePresenter2;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.crm.GoodsDetailBottomCrmView;

import app.track.ClickHookAspect;
import app.tracking2.DetailEventTracker;
import router.SchemeRouter;
import org.aspectj.lang.JoinPoint;
import aspect.JoinPointFactory;

public class BottomCrmPresenter extends BasePresenter2<GoodsDetailBottomCrmView> implements View.OnClickListener, ActiveCouponCallback {

    /**
     * Every method that reads the panel model checks it for null first, so calls made before
     * setPanelModel return without effect.
     */
    public BottomSyreNexModel panelModel = null;
    public DataModel goodsData = null;
    /**
     * Created on the first coupon activation with this presenter as the callback, reused for later
     * ones, and released and cleared in onDestroy.
     */
    public ActiveCouponPresenter activator;

    public BottomCrmPresenter(GoodsDetailBottomCrmView view) {
        super(view);
    }

    public final void activateCoupon() {
        if (panelModel == null) {
            return;
        }
        if (activator == null) {
            activator = new ActiveCouponPresenter(view.getContext(), this);
        }
        // The same activator instance receives every activation request, and the activation code
        // is sent with the fixed arguments 3 and 202.
        activator.activeCouponWithParams(panelModel.activationCode, 3, 202);
    }

    @Override
    public void onActiveSuccess(ActiveCouponResultModel model) {
        // A failed or redone activation leaves the panel as it is; only success hides it.
        view.hidePanel(0.0F);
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
        // Task completion is reported whenever a model exists, but the exposure event also needs
        // goodsData for the item id.
        InfoReportManager.getInstance().reportTaskComplete(this.panelModel.taskId);
        if (this.goodsData != null) {
            DetailEventTracker.showCrmFloatDialogAtSequence(this.panelModel.type, this.goodsData.getItemId(), this.panelModel.opOrderId, this.panelModel.extra);
        }
    }

    public void trackPanelDismiss() {
        if (this.goodsData == null || this.panelModel == null) {
            return;
        }
        DetailEventTracker.clickCrmInitiativeClose(this.goodsData.getItemId(), this.panelModel.opOrderId);
    }

    public void renderPanel() {
        if (panelModel == null || TextUtils.isEmpty(panelModel.desc) || TextUtils.isEmpty(panelModel.buttonContent)) {
            view.setWholeViewGone();
            return;
        }
        // When the extra is a non-CRM type, it is only tracked and the panel is neither filled nor
        // hidden.
        if (!PanelExtras.isNotCrmType(this.panelModel.extra)) {
            // 处理获取到的额外信息
            PanelExtras.trackDefaultShowCrmFloatDialog(this.panelModel.extra);
            return;
        }
        // Only type 0 is rendered here; any other type leaves the view untouched.
        if (panelModel.type == 0) {
            view.setPanelType(0);
            view.setJumpDescText(panelModel.desc);
            view.setJumpButtonText(panelModel.buttonContent);
            view.setJumpImageUrl(panelModel.imageUrl);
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
        JoinPointFactory factory = new JoinPointFactory("GoodsDetailBottomCrmPresenter.java", BottomCrmPresenter.class);
        clickTracePoint = factory.createStaticPart("method-execution", factory.createSignature("1", "onClick", "com.netease.yanxuan.module.goods.presenter.GoodsDetailBottomCrmPresenter", "android.view.View", "v", "", "void"), 38);
    }

    @Override
    public void onClick(View v) {
        // The click is reported to ClickHookAspect before the id is checked, so clicks on
        // unrecognized views are reported too.
        ClickHookAspect.getInstance().onClick(JoinPointFactory.makeJoinPoint(clickTracePoint, this, this, v));
        int id = v.getId();
        if (id == R.id.goods_detail_jump_layout) {
            // Opening the scheme needs both a context and a model, and the open event is tracked
            // only after the link has been opened.
            if (view.getContext() == null || panelModel == null) {
                return;
            }
            SchemeRouter.open(view.getContext(), panelModel.schemeUrl);
            if (this.goodsData != null) {
                DetailEventTracker.clickCrmFloatDialogOpen(this.panelModel.type, this.goodsData.getItemId(), this.panelModel.opOrderId);
            }
        } else if (id == R.id.goods_detail_crm_btn) {
            // activateCoupon returns on its own when the model is null, and the tracking call
            // below repeats that check.
            activateCoupon();
            if (this.goodsData != null && panelModel != null) {
                DetailEventTracker.clickCrmFloatDialogAt(this.panelModel.type, this.goodsData.getItemId(), this.panelModel.opOrderId);
            }
        } else if (id == R.id.iv_panel_quit) {
            // The close button sends the same close event as trackPanelDismiss after hiding the
            // panel.
            view.hidePanel(0.0F);
            if (this.goodsData != null && panelModel != null) {
                DetailEventTracker.clickCrmInitiativeClose(this.goodsData.getItemId(), this.panelModel.opOrderId);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activator != null) {
            // Releasing and nulling the activator means a later activateCoupon call would build a
            // new one.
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
}
