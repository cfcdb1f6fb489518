/*
 * Stores a MemberClubVO payload in the shared manage view model and refreshes the page. Other
 * payloads and failures only refresh.
 */
package app.userpage.callback;

import com.netease.talnolor.httptask.related.MemberClubVO;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

/**
 * 获取会员权益
 */

public class MemberClubCallback extends UserPageTabCallback {
    public MemberClubCallback(UserPagePresenter presenter) {
        super(presenter);
    }

    @Override
    public void onSucceeded(int requestCode, String requestUrl, Object obj) {
        // A payload of another type leaves the previously stored member-club data in place, and
        // both branches refresh.
        if (obj instanceof MemberClubVO) {
            UserPageManageViewModel.getInstance().setMemberClubVO((MemberClubVO) obj);
            UserPageManageViewModel.getInstance().refresh();
        } else {
            UserPageManageViewModel.getInstance().refresh();
        }
    }

    @Override
    public void onFailed(int values, String msg, int exceptionCode, String code) {
        UserPageManageViewModel.getInstance().refresh();
    }
}
