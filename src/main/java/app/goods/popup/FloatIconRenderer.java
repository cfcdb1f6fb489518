/*
 * Decides, each time the detail data is rendered, whether the activity sets up its red packet
 * float icon or refreshes its save-money icon instead. renderUi asks shouldShowRedPacket, which
 * reads the current config from the FloatIconManager singleton. The other callbacks do nothing.
 */
package app.goods.popup;

import com.netease.talnolor.httptask.config.FloatIconVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.goods.model.DataModel;

import floaticon.FloatIconManager;

import goods.detail.callback.DetailCallback;

public class FloatIconRenderer implements DetailCallback<DataModel> {

    public GoodsDetailActivity activity;

    public FloatIconRenderer(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * True only when a config exists and matches the model, meaning red packet type with
     * redPacketFlag set or coupon type with no couponLimitV2, and the manager also matches page id
     * 2 and reports page 2 as not visible. A null config returns false at once.
     */
    public final boolean shouldShowRedPacket(DataModel model) {
        FloatIconVO iconVO = FloatIconManager.getInstance().getFloatIconVO();
        if (iconVO == null) return false;
        boolean matchRedPacket = iconVO.type == FloatIconVO.TYPE_RED_PACKET && model.getDetailModel().redPacketFlag;
        boolean matchCoupon = iconVO.type == FloatIconVO.TYPE_COUPON && model.getDetailModel().couponLimitV2 == null;
        return (matchRedPacket || matchCoupon) && FloatIconManager.getInstance().matchesPageId(2) && !FloatIconManager.getInstance().isPageVisible(2);
    }

    @Override
    public void renderUi(DataModel model) {
        if (shouldShowRedPacket(model)) {
            activity.initRedPacket();
        } else {
            activity.refreshSaveMoneyIcon();
        }
    }

    @Override
    public void update(DataModel model, DataModel.Action action) {

    }

    @Override
    public void showError(int errorCode, String errorDesc) {

    }

    @Override
    public void onDestroy(DataModel model) {

    }

    @Override
    public void onResume(DataModel model) {

    }
}
