/*
 * Drives a bottom promotional panel on a goods detail screen from a BottomSyreNexModel and the
 * goods DataModel, both supplied through the setters. refreshPanel fills and animates the view
 * only for type 0 with non-empty text. Clicks either activate a coupon, open the panel's scheme
 * URL, or close the panel. A CouponActivateController is created on the first coupon request,
 * reused afterwards, and released in addDeviceHeaders, and a successful activation dismisses the
 * panel. User actions also send DetailTracker events when both models are present.
 */
package app.goods.presenter;

import android.text.TextUtils;
import android.view.View;

import app.analytics.detail.DetailTracker;
import app.base.presenter.BaseFrameLayoutPresenter;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.talnolor.httptask.home.recommend.BottomSyreNexModel;
import com.netease.yanxuan.module.activitydlg.InfoReportManager;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.crm.GoodsDetailBottomCrmView;

import coupon.activate.callback.ActivateCouponListener;
import coupon.activate.callback.CouponActivateController;
import router.SchemeRouter;

public class GoodsDetailBottomCrmPresenter extends BaseFrameLayoutPresenter<GoodsDetailBottomCrmView> implements View.OnClickListener, ActivateCouponListener {

    /**
     * Set through setPanelModel; each method that reads it checks for null first, so calls made
     * before it is set change nothing.
     */
    public BottomSyreNexModel panelModel = null;
    /**
     * Created on the first receiveCoupon with this presenter as listener, so activation results
     * arrive in the onActive callbacks below.
     */
    public CouponActivateController activeCouponRequest;
    public DataModel goodsModel = null;

    public GoodsDetailBottomCrmPresenter(GoodsDetailBottomCrmView view) {
        super(view);
    }

    @Override
    public void addDeviceHeaders() {
        super.addDeviceHeaders();
        // Detaching and clearing the field means a later receiveCoupon builds a fresh controller.
        if (activeCouponRequest != null) {
            activeCouponRequest.detach();
            activeCouponRequest = null;
        }
    }

    @Override
    public void onActiveSuccess(ActiveCouponResultModel activeCouponResultModel) {
        // Only a successful activation closes the panel; the failure and redo callbacks leave it
        // as it is.
        target.dismissPanel(0);
    }

    @Override
    public void onActiveFailed(int i) {

    }

    @Override
    public void onActiveRedo() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_detail_crm_btn: {
                receiveCoupon();
                // Tracking needs both the panel fields and the item id, so it is skipped when
                // either model is missing, while the coupon request depends only on panelModel.
                if (goodsModel != null && panelModel != null) {
                    DetailTracker.clickCrmFloatDialog(panelModel.type, goodsModel.getItemId(), panelModel.opOrderId);
                }
                break;
            }
            case R.id.goods_detail_jump_layout: {
                // Without a context or a panel there is nothing to route to, so the click returns
                // before any tracking.
                if (target.getContext() == null || panelModel == null) {
                    return;
                }
                SchemeRouter.openScheme(target.getContext(), panelModel.schemeUrl);
                if (goodsModel != null) {
                    DetailTracker.clickCrmFloatDialogAlt(panelModel.type, goodsModel.getItemId(), panelModel.opOrderId);
                }
                break;
            }
            case R.id.iv_panel_quit:
                target.dismissPanel(0);
                if (goodsModel != null && panelModel != null) {
                    DetailTracker.clickCrmInitiativeClose(goodsModel.getItemId(), panelModel.opOrderId);
                }
                break;

        }
    }

    public void refreshPanel() {
        // Both desc and buttonContent must be non-empty, otherwise the whole view is hidden; with
        // valid text only type 0 is shown here, and any other type leaves the view untouched.
        if (panelModel != null && !TextUtils.isEmpty(panelModel.desc) && !TextUtils.isEmpty(panelModel.buttonContent)) {
            if (panelModel.type == 0) {
                target.setPanelType(0);
                target.setJumpDescText(panelModel.desc);
                target.setJumpButtonText(panelModel.buttonContent);
                target.setJumpImageUrl(panelModel.imageUrl);

                target.setCRMDuration(panelModel.time);
                target.setCRMPanelVisible();
                target.showPanelWithAnimation();
            }
        } else {
            target.setWholeViewGone();
        }
    }

    public void reportExposure() {
        if (panelModel == null) {
            return;
        }
        // The panel's task is marked done on exposure, before the tracking call that also needs
        // goodsModel.
        InfoReportManager.getInstance().reportTaskDone(panelModel.taskId);
        if (goodsModel != null) {
            DetailTracker.showCrmFloatDialogByPosition(panelModel.type, goodsModel.getItemId(), panelModel.opOrderId);
        }
    }

    public void reportClose() {
        if (goodsModel != null && panelModel != null) {
            DetailTracker.clickCrmInitiativeClose(goodsModel.getItemId(), panelModel.opOrderId);
        }
    }

    public final void receiveCoupon() {
        if (panelModel == null) {
            return;
        }
        if (activeCouponRequest == null) {
            activeCouponRequest = new CouponActivateController(target.getContext(), this);
        }
        // The activation code comes from the panel model, and the two fixed numeric arguments are
        // the same for every request.
        activeCouponRequest.startQueryWithType(panelModel.activationCode, 3, 202);
    }

    public void setPanelModel(BottomSyreNexModel panelModel) {
        this.panelModel = panelModel;
    }

    public void setGoodsModel(DataModel goodsModel) {
        this.goodsModel = goodsModel;
    }


}
