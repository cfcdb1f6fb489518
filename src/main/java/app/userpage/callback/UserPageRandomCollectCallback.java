/*
 * Stores a UserPageCollectRandomVO payload in the shared manage view model, then refreshes the
 * page whatever the payload was. A failure only refreshes.
 */
package app.userpage.callback;

import com.netease.talnolor.httptask.userpage.userdetail.UserPageCollectRandomVO;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

public class UserPageRandomCollectCallback extends UserPageTabCallback {

    public UserPageRandomCollectCallback(UserPagePresenter presenter) {
        super(presenter);
    }

    @Override
    public void onSucceeded(int requestCode, String requestUrl, Object obj) {
        // Other payload types keep the previously stored random-collect data.
        if (obj instanceof UserPageCollectRandomVO) {
            UserPageManageViewModel.getInstance().setUserPageCollectRandomVO((UserPageCollectRandomVO) obj);
        }
        UserPageManageViewModel.getInstance().refresh();
    }

    @Override
    public void onFailed(int values, String msg, int exceptionCode, String code) {
        UserPageManageViewModel.getInstance().refresh();
    }
}
