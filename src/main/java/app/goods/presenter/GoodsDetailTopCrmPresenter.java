/*
 * Drives a top promotional panel on a goods detail screen that shows either a coupon (type 1) or a
 * red packet (type 2) from a BottomSyreNexModel, with the goods DataModel used only for tracking.
 * The coupon button activates the code through a lazily created CouponActivateController, and the
 * red-packet button sends an ActiveRedPacketRequest whose result returns through the
 * ResponseCallback methods. A progress dialog surrounds the red-packet request when the view's
 * context is an Activity. Either successful activation dismisses the panel, and setPanelModel must
 * be called before refreshPanel, which reads panelModel directly.
 */
package app.goods.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.analytics.detail.DetailTracker;
import app.base.presenter.BaseFrameLayoutPresenter;
import app.coupon.ActiveRedPacketRequest;
import app.net.http.NetworkErrorHandler;
import app.ui.dialog2.ProgressDialogUtil;
import app.util3.ToastUtil2;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.talnolor.httptask.coupon.ActiveRedPacketResultModel;
import com.netease.talnolor.httptask.home.recommend.BottomSyreNexModel;
import com.netease.yanxuan.module.activitydlg.InfoReportManager;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.crm.GoodsDetailTopCrmView;

import app.http.request.ResponseCallback;
import coupon.activate.callback.ActivateCouponListener;
import coupon.activate.callback.CouponActivateController;

public class GoodsDetailTopCrmPresenter extends BaseFrameLayoutPresenter<GoodsDetailTopCrmView> implements View.OnClickListener, ActivateCouponListener, ResponseCallback {

    public BottomSyreNexModel panelModel = null;
    /**
     * Created on the first receiveCoupon with this presenter as listener and kept until
     * addDeviceHeaders detaches it.
     */
    public CouponActivateController activeCouponRequest;
    public DataModel goodsModel = null;

    public GoodsDetailTopCrmPresenter(GoodsDetailTopCrmView view) {
        super(view);
    }

    @Override
    public void addDeviceHeaders() {
        super.addDeviceHeaders();
        // Detaching and nulling the controller means the next coupon click builds a new one.
        if (activeCouponRequest != null) {
            activeCouponRequest.detach();
            activeCouponRequest = null;
        }
    }

    @Override
    public void onActiveSuccess(ActiveCouponResultModel activeCouponResultModel) {
        // Only a successful activation closes the panel; the failure and redo callbacks do
        // nothing.
        target.dismissCrmPanel();
    }

    @Override
    public void onActiveFailed(int i) {

    }

    @Override
    public void onActiveRedo() {

    }

    public void refreshPanel() {
        // Each type needs its own pair of texts: type 1 requires desc and couponDesc, type 2
        // requires desc and title, and a missing one hides the whole view. Any other type leaves
        // the view unchanged.
        if (panelModel.type == 1) {
            if (TextUtils.isEmpty(panelModel.desc) || TextUtils.isEmpty(panelModel.couponDesc)) {
                target.setWholeViewGone();
                return;
            }
            target.setPanelType(1);
            // The model's desc fills the coupon description and its couponDesc fills the coupon
            // title.
            target.setCouponDesc(panelModel.desc);
            target.setCouponTitle(panelModel.couponDesc);
            target.setCouponButtonText(panelModel.buttonContent);
            target.setCRMDuration(panelModel.time);
            target.setCRMPanelVisible();
            target.showCrmPanel();
        } else if (panelModel.type == 2) {
            if (TextUtils.isEmpty(panelModel.desc) || TextUtils.isEmpty(panelModel.title)) {
                target.setWholeViewGone();
                return;
            }
            target.setPanelType(2);
            // For the red packet, title and desc map straight to the title and description texts.
            target.setRedPacketTitleText(panelModel.title);
            target.setRedPacketDescText(panelModel.desc);
            target.setRedPacketButtonText(panelModel.buttonContent);
            target.setCRMDuration(panelModel.time);
            target.setCRMPanelVisible();
            target.showCrmPanel();
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.red_packet_btn: {
                openRedPacket();
                // Tracking runs after the request starts and needs both models; both buttons send
                // the same click event, told apart only by the panel type.
                if (goodsModel != null && panelModel != null) {
                    DetailTracker.clickCrmFloatDialog(panelModel.type, goodsModel.getItemId(), panelModel.opOrderId);
                }
                break;
            }
            case R.id.top_crm_coupon_btn: {
                receiveCoupon();
                if (goodsModel != null && panelModel != null) {
                    DetailTracker.clickCrmFloatDialog(panelModel.type, goodsModel.getItemId(), panelModel.opOrderId);
                }
            }
        }
    }

    public void reportClose() {
        if (panelModel == null) {
            return;
        }
        // In this presenter closing, not exposure, marks the panel's task done, followed by a
        // close event when goodsModel is present.
        InfoReportManager.getInstance().reportTaskDone(panelModel.taskId);
        if (goodsModel != null) {
            DetailTracker.clickCrmFloatDialogClose(panelModel.type, goodsModel.getItemId(), panelModel.opOrderId);
        }
    }

    public final void receiveCoupon() {
        if (panelModel == null) {
            return;
        }
        if (activeCouponRequest == null) {
            activeCouponRequest = new CouponActivateController(target.getContext(), this);
        }
        activeCouponRequest.startQueryWithType(panelModel.activationCode, 3, 202);
    }


    public final void openRedPacket() {
        if (panelModel == null) {
            return;
        }
        // The progress dialog helper takes an Activity, so a non-Activity context gets no dialog;
        // both response handlers apply the same check when dismissing.
        if (target.getContext() instanceof Activity) {
            ProgressDialogUtil.showDefaultProgressDialog((Activity) target.getContext());
        }
        // The response comes back to this presenter's callbacks, which recognise it by its tag.
        new ActiveRedPacketRequest(panelModel.redPacketId).query(this);
    }

    @Override
    public void onHttpSuccessResponse(int reqCode, String tag, Object resultObj) {
        // Only responses tagged with the ActiveRedPacketRequest class name are handled; any other
        // tag leaves the dialog open.
        if (TextUtils.equals(tag, ActiveRedPacketRequest.class.getName())) {
            if (target.getContext() instanceof Activity) {
                ProgressDialogUtil.dismissProgressDialog((Activity) target.getContext());
            }
            if (resultObj instanceof ActiveRedPacketResultModel) {
                // The server message is shown and the panel dismissed only when the result has the
                // expected model type.
                ToastUtil2.showShort(((ActiveRedPacketResultModel) resultObj).getMsg());
                target.dismissCrmPanel();
            }
        }

    }

    @Override
    public void onHttpErrorResponse(int reqCode, String tag, int errCode, String errMsg) {
        // Errors dismiss the dialog whatever the tag, then pass the code and message to
        // NetworkErrorHandler with no view.
        if (target.getContext() instanceof Activity) {
            ProgressDialogUtil.dismissProgressDialog((Activity) target.getContext());
        }
        NetworkErrorHandler.handleErrorWithView(null, errCode, errMsg, false, null);

    }

    public void setPanelModel(BottomSyreNexModel panelModel) {
        this.panelModel = panelModel;
    }

    public void setGoodsModel(DataModel goodsModel) {
        this.goodsModel = goodsModel;
    }
}
