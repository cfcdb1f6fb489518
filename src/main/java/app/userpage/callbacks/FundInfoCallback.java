/*
 * Stores fund info in the user page view model only when the MyFundInfoVO has a non-empty fund
 * list, and then sets GlobalInfo's stored flag. Every outcome calls refresh. An empty list,
 * another payload or a failure leaves any earlier fund info in place.
 */
package app.userpage.callbacks;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.related.MyFundInfoVO;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

import app.util3.CollectionUtils;

/**
 * UserPageCallback for fund info request
 */

public class FundInfoCallback extends UserPageCallback {

    public FundInfoCallback(UserPagePresenter presenter) {
        super(presenter);
    }

    @Override
    public void onSuccess(int tag, String retMsg, Object object) {
        if (object instanceof MyFundInfoVO) {
            MyFundInfoVO vo = (MyFundInfoVO)object;
            if (!CollectionUtils.isEmpty(vo.fundList)){
                UserPageManageViewModel.getInstance().setMyFundInfoVO(vo);
                UserPageManageViewModel.getInstance().refresh();
                // The flag is only ever set to true here and is never cleared by this class.
                GlobalInfo.setStoredFlag(true);
                return;
            }
        }
        // Reached for other payload types and for an empty fund list alike.
        UserPageManageViewModel.getInstance().refresh();
    }

    @Override
    public void onFailure(int tag, String retMsg, int netRet, String errMsg) {
        UserPageManageViewModel.getInstance().refresh();
    }
}
