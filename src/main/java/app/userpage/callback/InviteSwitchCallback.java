/*
 * Applies the invite-friends switch response. It updates icon 3 with the description, target URL
 * and QR URL, shows a red point until the invite entry has been clicked, and stores the switch's
 * open state in GlobalInfo. It posts a pop update for the user page tab while the entry is
 * unclicked, keeps the model in the info view model, and refreshes. A failure only refreshes.
 */
package app.userpage.callback;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.eventbus.PopUpdateEvent;
import com.netease.yanxuan.httptask.userpage.entrance.GetInviteSwitchModel;
import com.netease.yanxuan.module.mainpage.model.TabType;
import com.netease.talnolor.module.userpage.personal.model.UserPageInfoViewModel;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

import com.netease.hearttouch.hteventbus.EventBusManager;
import app.userpage.icon.UserPageIconManager;

/**
 * 邀请好友
 */

public class InviteSwitchCallback extends UserPageTabCallback {
    public InviteSwitchCallback(UserPagePresenter presenter) {
        super(presenter);
    }

    @Override
    public void onSucceeded(int requestCode, String requestUrl, Object obj) {
        // obj must be a non-null GetInviteSwitchModel, because the cast is unchecked.
        GetInviteSwitchModel inviteModel = (GetInviteSwitchModel) obj;
        UserPageIconManager.getInstance().updateIconSchemeQrUrl(3, inviteModel.getDesc(),
                inviteModel.getTargetUrl(), inviteModel.getQrUrl2(), !GlobalInfo.isInviteFriendClick());
        // The switch's open state is written through setHomeReady.
        GlobalInfo.setHomeReady(inviteModel.isOpen());
        if (!GlobalInfo.isInviteFriendClick()) {
            // Posted with an empty string for the user page tab, only while the invite entry is
            // unclicked, matching the red-point condition above.
            EventBusManager.getInstance().post(new PopUpdateEvent(TabType.UserPage, ""));
        }
        //保存好友邀请的实体信息
        UserPageInfoViewModel.getInstance().setInviteSwitchModel(inviteModel);
        UserPageManageViewModel.getInstance().refresh();
    }

    @Override
    public void onFailed(int values, String msg, int exceptionCode, String code) {
        UserPageManageViewModel.getInstance().refresh();
    }
}
