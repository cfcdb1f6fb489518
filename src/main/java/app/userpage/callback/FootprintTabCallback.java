/*
 * Handles the footprint-tab response. A UserPageTabFootprintVO payload is stored in the shared
 * manage view model. Unless this is the first tab click, the fragment-scoped bottom-tab view
 * model's footprint flag is set so its observers reload. Every path ends with a page refresh,
 * including failure and other payload types.
 */
package app.userpage.callback;

import androidx.lifecycle.ViewModelProvider;

import com.netease.talnolor.httptask.userpage.userdetail.UserPageTabFootprintVO;
import com.netease.yanxuan.module.userpage.personal.model.UserPageBottomTabVM;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

public class FootprintTabCallback extends UserPageTabCallback {
    public FootprintTabCallback(UserPagePresenter presenter) {
        super(presenter);
    }

    @Override
    public void onSucceeded(int requestCode, String requestUrl, Object obj) {
        if (obj instanceof UserPageTabFootprintVO) {
            UserPageManageViewModel.getInstance().setFootprintVO((UserPageTabFootprintVO) obj);
            // On the first tab click the flag stays untouched, and only the stored data and the
            // refresh apply.
            if (!presenter.isFirstUserPageTabClick()) {
                new ViewModelProvider(presenter.getTarget()).get(UserPageBottomTabVM.class).getRefreshFootprintData().setValue(true);
            }
            UserPageManageViewModel.getInstance().refresh();
        } else {
            refreshPage();
        }
    }

    @Override
    public void onFailed(int values, String msg, int exceptionCode, String code) {
        refreshPage();
    }

    /**
     * Used by the mismatch and failure paths, which leave the previously stored footprint data in
     * place.
     */
    public final void refreshPage() {
        UserPageManageViewModel.getInstance().refresh();
    }
}
