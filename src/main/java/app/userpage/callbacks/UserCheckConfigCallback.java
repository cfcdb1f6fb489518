/*
 * Applies the user check config to several places: refund entrances, member flags in UserPrefs,
 * the pro-state LiveData, several view model fields and the fragment's drag view. A missing or
 * mismatched payload, like a failure, only refreshes, so all earlier values stay.
 */
package app.userpage.callbacks;

import android.text.TextUtils;

import com.netease.talnolor.httptask.userpage.userdetail.UserCheckConfigVO;
import com.netease.yanxuan.module.userpage.member.SetProIconHelper;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

import app.account.UserPrefs;
import app.refund.RefundEntranceManager;

/**
 * UserPageCallback for user check config request
 */

public class UserCheckConfigCallback extends UserPageCallback {

    public UserCheckConfigCallback(UserPagePresenter presenter) {
        super(presenter);
    }

    @Override
    public void onSuccess(int tag, String retMsg, Object object) {
        // Expects a UserCheckConfigVO; an empty result or any other type is handled like a failure.
        if (!(object instanceof UserCheckConfigVO)) {
            UserPageManageViewModel.getInstance().refresh();
            return;
        }
        UserCheckConfigVO vo = (UserCheckConfigVO) object;

        // Refund entrances receive the whole config before any view model field is set.
        RefundEntranceManager.getInstance().updateEntrances(vo);
        // superMc is stored even when null, but the prefs below only change when it is present.
        UserPageManageViewModel.getInstance().setSuperMc(vo.superMc);
        if(vo.superMc != null){
            UserPrefs.setMember(vo.superMc.isSuper());
            UserPrefs.setPaidMember(vo.superMc.isPaidSuper());
        }

        // Publishes whatever UserPrefs holds, which is the earlier value when superMc was null;
        // LiveData.setValue must run on the main thread.
        SetProIconHelper.getProStateLiveData().setValue(UserPrefs.isMember());
        UserPageManageViewModel.getInstance().setSpmcModule(vo.spmcModule);

        UserPageManageViewModel.getInstance().setUserPromotionVO(vo.promotion);
        // The business cooperation URL is only overwritten when that section is present, so an
        // absent section keeps the old URL.
        if (vo.bizCooperation != null) {
            UserPageManageViewModel.getInstance().setBizCooperationUrl(vo.bizCooperation.schemeUrl);
        }
        UserPageManageViewModel.getInstance().setPoints(vo.points);

        // The drag view is shown only when the activity exists with both a non-empty clockOnUrl
        // and a non-empty picUrl; otherwise it is hidden.
        if (vo.activity != null && !TextUtils.isEmpty(vo.activity.clockOnUrl) && !TextUtils.isEmpty(vo.activity.picUrl)) {
            fragment.setDragViewVisible(true);
            fragment.setDragViewImage(vo.activity.picUrl, vo.activity.width, vo.activity.height);
            fragment.bindDragViewClick(vo.activity.clockOnUrl);
        } else {
            fragment.setDragViewVisible(false);
        }

        UserPageManageViewModel.getInstance().refresh();
    }

    @Override
    public void onFailure(int tag, String retMsg, int netRet, String errMsg) {
        UserPageManageViewModel.getInstance().refresh();
    }
}
