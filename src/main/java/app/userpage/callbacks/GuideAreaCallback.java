/*
 * Accepts a response only when retMsg equals the class name of UserCenterGuideAreaRequest and the
 * payload is a UserCenterGuideAreaVO. In that case it stores the data and resets the presenter's
 * timer. Other successes clear the guide area, while failures keep the earlier value. Both paths
 * refresh.
 */
package app.userpage.callbacks;

import com.netease.talnolor.httptask.userpage.order.UserCenterGuideAreaVO;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

import http.request.user.UserCenterGuideAreaRequest;

/**
 * UserPageCallback for guide area request
 */

public class GuideAreaCallback extends UserPageCallback {

    public GuideAreaCallback(UserPagePresenter presenter) {
        super(presenter);
    }

    @Override
    public void onSuccess(int tag, String retMsg, Object object) {
        if (UserCenterGuideAreaRequest.class.getName().equals(retMsg) && (object instanceof UserCenterGuideAreaVO)) {
            UserCenterGuideAreaVO vo = (UserCenterGuideAreaVO)object;
            UserPageManageViewModel.getInstance().setGuideAreaVO(vo);
            // The timer is reset only when accepted data arrives, not when the area is cleared.
            presenter.resetTimer();
        } else {
            UserPageManageViewModel.getInstance().setGuideAreaVO(null);
        }
        UserPageManageViewModel.getInstance().refresh();
    }

    @Override
    public void onFailure(int tag, String retMsg, int netRet, String errMsg) {
        UserPageManageViewModel.getInstance().refresh();
    }
}
