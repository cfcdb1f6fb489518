/*
 * Handles the collect-tab response. A UserPageTabCollectVO payload is stored in the shared manage
 * view model. Unless this is the first tab click, the fragment-scoped bottom-tab view model's
 * collection flag is also set so its observers reload. Every path, including failure and
 * unexpected payloads, ends with a page refresh.
 */
package app.userpage.callback;

import androidx.lifecycle.ViewModelProvider;

import com.netease.talnolor.httptask.userpage.userdetail.UserPageTabCollectVO;
import com.netease.yanxuan.module.userpage.personal.model.UserPageBottomTabVM;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

public class CollectTabCallback extends UserPageTabCallback {
    public CollectTabCallback(UserPagePresenter presenter) {
        super(presenter);
    }

    @Override
    public void onSucceeded(int requestCode, String requestUrl, Object obj) {
        if (obj instanceof UserPageTabCollectVO) {
            UserPageManageViewModel.getInstance().setCollectVO((UserPageTabCollectVO) obj);
            // On the first tab click only the stored data and the refresh are used, and the
            // bottom-tab flag is not raised.
            if (!presenter.isFirstUserPageTabClick()) {
                new ViewModelProvider(presenter.getTarget()).get(UserPageBottomTabVM.class).getRefreshCollectionData().setValue(true);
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
     * Shared by the non-matching payload and failure paths, which keep any previously stored
     * collect data.
     */
    public final void refreshPage() {
        UserPageManageViewModel.getInstance().refresh();
    }
}
