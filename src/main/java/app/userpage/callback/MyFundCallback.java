/*
 * Stores fund info only when it carries a non-empty fund list, then refreshes and sets the
 * network-ready flag. Any other payload, an empty list or a failure only refreshes.
 */
package app.userpage.callback;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.related.MyFundInfoVO;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

import util.collection.CollectionUtils2;

/**
 * 我的基金
 */

public class MyFundCallback extends UserPageTabCallback {
    public MyFundCallback(UserPagePresenter presenter) {
        super(presenter);
    }

    @Override
    public void onSucceeded(int requestCode, String requestUrl, Object obj) {

        Object entity = obj;
        if (entity instanceof MyFundInfoVO) {
            final MyFundInfoVO fundInfoVO = (MyFundInfoVO) entity;
            // With an empty fund list the previously stored fund info stays, and the flag is not
            // set.
            if (!CollectionUtils2.isCollectionEmpty(fundInfoVO.fundList)) {
                UserPageManageViewModel.getInstance().setMyFundInfoVO(fundInfoVO);
                UserPageManageViewModel.getInstance().refresh();
                // Set only on the stored path, after the refresh has been requested; the early
                // return stops a second refresh.
                GlobalInfo.setNetworkReady(true);
                return;
            }
        }
        UserPageManageViewModel.getInstance().refresh();
    }

    @Override
    public void onFailed(int values, String msg, int exceptionCode, String code) {
        UserPageManageViewModel.getInstance().refresh();
    }
}
