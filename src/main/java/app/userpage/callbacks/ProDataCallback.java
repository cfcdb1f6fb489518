/*
 * Stores a UserCenterSpmcBenefitsVO as the view model's pro data and refreshes. Any other payload,
 * including null, and any failure clear the pro data through clearProData, which also refreshes.
 */
package app.userpage.callbacks;

import com.netease.yanxuan.httptask.userpage.userdetail.UserCenterSpmcBenefitsVO;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

/**
 * UserPageCallback for pro data request
 */

public class ProDataCallback extends UserPageCallback {

    public ProDataCallback(UserPagePresenter presenter) {
        super(presenter);
    }

    @Override
    public void onSuccess(int tag, String retMsg, Object object) {
        if (object instanceof UserCenterSpmcBenefitsVO) {
            UserCenterSpmcBenefitsVO vo = (UserCenterSpmcBenefitsVO)object;
            UserPageManageViewModel.getInstance().setProData(vo);
            UserPageManageViewModel.getInstance().refresh();
        } else {
            clearProData();
        }
    }

    @Override
    public void onFailure(int tag, String retMsg, int netRet, String errMsg) {
        clearProData();
    }

    /**
     * Shared by the mismatched-payload and failure paths, so both leave the pro data null.
     */
    public final void clearProData() {
        UserPageManageViewModel.getInstance().setProData(null);
        UserPageManageViewModel.getInstance().refresh();
    }
}
