/*
 * Sets the scheme of icon 1 to the joint switch's target URL and refreshes the page. A failure
 * only refreshes.
 */
package app.userpage.callback;

import com.netease.yanxuan.httptask.userpage.entrance.GetJointSwitchModel;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

import app.userpage.icon.UserPageIconManager;

public class JointSwitchCallback extends UserPageTabCallback {
    public JointSwitchCallback(UserPagePresenter presenter) {
        super(presenter);
    }

    @Override
    public void onSucceeded(int requestCode, String requestUrl, Object obj) {
        // obj must be a non-null GetJointSwitchModel, because the cast is unchecked.
        GetJointSwitchModel jointModel = (GetJointSwitchModel) obj;
        UserPageIconManager.getInstance().updateIconScheme(1, jointModel.getTargetUrl());
        UserPageManageViewModel.getInstance().refresh();
    }

    @Override
    public void onFailed(int values, String msg, int exceptionCode, String code) {
        UserPageManageViewModel.getInstance().refresh();
    }
}
