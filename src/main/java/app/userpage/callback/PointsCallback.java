/*
 * Applies a points-tips response to the user page. Icon 17 gets the tips text, the scheme URL and
 * a red point while the points center has not been clicked. PointsModel listeners are then
 * notified and the page view model is refreshed. A failure only refreshes.
 */
package app.userpage.callback;

import app.userpage.icon.UserPageIconManager;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.httptask.userpage.userdetail.PointsTipsVO;
import com.netease.yanxuan.module.userpage.personal.model.PointsModel;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

public class PointsCallback extends UserPageTabCallback {

    public PointsCallback(UserPagePresenter presenter){
        super(presenter);
    }

    @Override
    public void onFailed(int requestCode, String url, int code, String message) {
        UserPageManageViewModel.getInstance().refresh();
    }

    @Override
    public void onSucceeded(int requestCode, String url, Object response) {
        // The cast expects a non-null PointsTipsVO; any other response type throws here, before
        // the refresh runs.
        PointsTipsVO data = (PointsTipsVO) response;
        UserPageIconManager.getInstance().updateIconSchemeAndRedPoint(
                17, data.tips, data.schemeUrl, !GlobalInfo.isPointsCenterClick());
        PointsModel.getInstance().notifyAllSycSuccess(data);
        UserPageManageViewModel.getInstance().refresh();
    }

}
