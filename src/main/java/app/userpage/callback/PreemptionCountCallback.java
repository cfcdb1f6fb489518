/*
 * Turns the unused preemption count into the description of icon 6 on the user page and then
 * refreshes the page view model. A failed request only refreshes.
 */
package app.userpage.callback;

import app.userpage.icon.UserPageIconManager;
import app.util3.ResourceUtil;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.userpage.userdetail.PreemptionUnusedCountVO;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

public class PreemptionCountCallback extends UserPageTabCallback {

    public PreemptionCountCallback(UserPagePresenter presenter){
        super(presenter);
    }

    @Override
    public void onFailed(int requestCode, String url, int code, String message) {
        UserPageManageViewModel.getInstance().refresh();
    }

    @Override
    public void onSucceeded(int requestCode, String url, Object response) {
        PreemptionUnusedCountVO data = (PreemptionUnusedCountVO) response;
        // A positive count is formatted through the userpage_preemption_number_format resource. A
        // count of zero or below sets an empty description; for example, count 0 gives "".
        String count = data.count > 0 ? ResourceUtil.getFormattedString(R.string.userpage_preemption_number_format, data.count) : "";
        UserPageIconManager.getInstance().updateIconDesc(6, count);
        UserPageManageViewModel.getInstance().refresh();
    }

}
