/*
 * Feeds a page of recommended goods into UserPageManageViewModel: the has-more flag, the id of the
 * last item and the data itself, followed by a refresh. A failure or an unexpected response type
 * goes through clearRecommendAndRefresh, which only turns has-more off and refreshes.
 */
package app.userpage.callback;

import androidx.lifecycle.ViewModelProvider;

import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.related.RecommendGoodsVO;
import com.netease.yanxuan.module.userpage.personal.model.UserPageBottomTabVM;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

import util.collection.CollectionUtils2;

public class RecommendGoodsCallback extends UserPageTabCallback {

    public RecommendGoodsCallback(UserPagePresenter presenter){
        super(presenter);
    }

    @Override
    public void onFailed(int requestCode, String url, int code, String message) {
        clearRecommendAndRefresh();
    }

    @Override
    public void onSucceeded(int requestCode, String url, Object response) {
        if (response instanceof RecommendGoodsVO) {

            RecommendGoodsVO recommendGoodsVO = (RecommendGoodsVO) response;
            UserPageManageViewModel.getInstance().setRecHasMore(recommendGoodsVO.hasMore);

            CategoryItemVO item = CollectionUtils2.last(recommendGoodsVO.itemList);
            // When no last item is returned, -1 is stored as the last item id; otherwise the id of
            // the final entry in itemList is stored.
            UserPageManageViewModel.getInstance().setLastItemId(item != null ? item.id : -1L);

            UserPageManageViewModel.getInstance().setRecommendGoodsVO(recommendGoodsVO);
            // Once the tab has been clicked before, the bottom-tab view model scoped to the
            // presenter's target gets its refresh-recommend value set to true. On the first click
            // this signal is skipped.
            if (!presenter.isFirstUserPageTabClick()) {
                UserPageBottomTabVM vm = new ViewModelProvider(presenter.getTarget()).get(UserPageBottomTabVM.class);
                vm.getRefreshRecommendData().setValue(true);
            }
            UserPageManageViewModel.getInstance().refresh();

        } else {
            clearRecommendAndRefresh();
        }
    }

    /**
     * Shared by both failure paths. It leaves any stored recommend data as it is and only sets
     * has-more to false before refreshing.
     */
    public final void clearRecommendAndRefresh() {
        UserPageManageViewModel.getInstance().setRecHasMore(false);
        UserPageManageViewModel.getInstance().refresh();
    }

}
