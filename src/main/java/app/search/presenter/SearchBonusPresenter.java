/*
 * Handles claiming the coupon of a search bonus egg shown in BonusPopup. setKeywordEgg supplies
 * the egg, and a click on the get button runs activateCoupon. That method sends logged-out users
 * to login. Otherwise it shows a cancelable progress dialog, points a reused
 * CouponActivateController at the egg's activation code with this presenter as callback, and sends
 * ActivateCouponRequest with the controller as response handler. Results return through
 * onActiveSuccess and onActiveFailed, which record activateStatus and may hide the popup.
 * releaseActivator detaches the controller.
 */
package app.search.presenter;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.talnolor.httptask.search.KeywordEggItemVO;
import com.netease.yanxuan.module.login.activity.LoginActivity;

import app.coupon.ActivateCouponRequest;
import app.prefs.accessors.UserSession2;
import app.search.result.BonusPopup;
import app.search.track.SearchTracker;
import app.ui.dialog2.ProgressDialogUtil;
import coupon.activate.callback.ActivateCouponListener;
import coupon.activate.callback.CouponActivateController;
import util.collection.CollectionUtils2;

/**
 * DESC：搜索红包彩蛋的领取逻辑
 */

public class SearchBonusPresenter implements View.OnClickListener, ActivateCouponListener {

    public BonusPopup bonusPopup;
    public CouponActivateController activateController;
    /**
     * 0 until a result arrives, 1 after success, otherwise the failure type last passed to
     * onActiveFailed.
     */
    public int activateStatus;
    public KeywordEggItemVO keywordEgg;

    public int getActivateStatus() {
        return activateStatus;
    }

    public JSONObject getExtra() {
        // Null when no egg has been set yet.
        return keywordEgg == null ? null : keywordEgg.extra;
    }

    public SearchBonusPresenter(BonusPopup bonusPopup) {
        this.bonusPopup = bonusPopup;
    }

    public void releaseActivator() {
        if (activateController == null) {
            return;
        }
        // Dropping the controller means the next activateCoupon builds a new one for the popup's
        // current activity.
        activateController.detach();
        activateController = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search_bonus_get:
                activateCoupon();
                break;
            case R.id.ib_close_search_bonus:
                bonusPopup.hide(true);
                if (keywordEgg != null) {
                    SearchTracker.trackClickOldEggX(keywordEgg.extra);
                }
                break;
            default:
                break;
        }
    }

    public final void activateCoupon() {
        if (keywordEgg == null) {
            return;
        }
        // The click is tracked before the login check, so taps by logged-out users are counted
        // too.
        SearchTracker.trackClickOldEgg(keywordEgg.extra);
        if (!UserSession2.isLoggedIn()) {
            LoginActivity.start(bonusPopup.getActivity());
            return;
        }

        ProgressDialogUtil.showProgressDialogCancelable(bonusPopup.getActivity(), true);
        // The controller is created once and reused. Each call sets its code, callback and
        // activity again, so a newly set egg or a different activity is picked up.
        if (activateController == null) {
            activateController = new CouponActivateController(bonusPopup.getActivity(), this);
        }
        activateController.setCouponCode(keywordEgg.activationCode);
        activateController.setCallback(this);
        activateController.attachActivity(bonusPopup.getActivity());
        new ActivateCouponRequest(keywordEgg.activationCode, keywordEgg.source).query(activateController);
    }


    public void setKeywordEgg(KeywordEggItemVO keywordEgg, String key) {
        this.keywordEgg = keywordEgg;
    }

    @Override
    public void onActiveFailed(int type) {
        activateStatus = type;
        // Only failure type 2 closes the popup; any other type leaves it open.
        if (type == 2) {
            bonusPopup.hide(true);
        }
    }

    @Override
    public void onActiveSuccess(ActiveCouponResultModel couponResult) {
        activateStatus = 1;
        bonusPopup.hide(true);
        if (keywordEgg == null) {
            return;
        }
        // Success tracking needs both an egg and at least one coupon, and reports only the first
        // coupon's id.
        if (CollectionUtils2.isCollectionEmpty(couponResult.getCouponList())) {
            return;
        }
        SearchTracker.trackCouponGetSuccess(((UserCouponVO) couponResult.getCouponList().get(0)).getId(), keywordEgg.extra);
    }

    @Override
    public void onActiveRedo() {
    }
}
