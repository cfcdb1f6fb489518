/*
 * Applies member info to icon 8: its tip text, target URL and red point. It then stores the info
 * in the shared info view model and refreshes. A failure only refreshes.
 */
package app.userpage.callback;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.userpage.member.MemInfoVO;
import com.netease.talnolor.module.userpage.personal.model.UserPageInfoViewModel;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

import app.userpage.icon.UserPageIconManager;

/**
 * 会员权益中心
 */

public class MemInfoCallback extends UserPageTabCallback {
    public MemInfoCallback(UserPagePresenter presenter) {
        super(presenter);
    }

    @Override
    public void onSucceeded(int requestCode, String requestUrl, Object obj) {

        // obj must be a non-null MemInfoVO, because the cast is unchecked.
        MemInfoVO memInfoVO = (MemInfoVO) obj;
        // The gift tip is shown only when the member has gifts. Otherwise the icon text is cleared
        // to "".
        String tipStr = memInfoVO.hasMemberGifts ? memInfoVO.memberGiftsTip : "";
        // The red point stays while the member entry has not been clicked.
        UserPageIconManager.getInstance().updateIconSchemeAndRedPoint(8, tipStr, memInfoVO.memUrl, !GlobalInfo.isMemberClick());

        UserPageInfoViewModel.getInstance().setMemInfoVO(memInfoVO);
        UserPageManageViewModel.getInstance().refresh();
    }

    @Override
    public void onFailed(int values, String msg, int exceptionCode, String code) {
        UserPageManageViewModel.getInstance().refresh();
    }
}
