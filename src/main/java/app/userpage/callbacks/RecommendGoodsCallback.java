/*
 * Stores recommended goods, the has-more flag and the id of the last listed item in the view
 * model, then refreshes. A mismatched payload or a failure clears the goods and the has-more flag
 * instead.
 */
package app.userpage.callbacks;

import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.related.RecommendGoodsVO;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

import app.util3.CollectionUtils;

/**
 * UserPageCallback for recommend goods request
 */

public class RecommendGoodsCallback extends UserPageCallback {

    public RecommendGoodsCallback(UserPagePresenter presenter) {
        super(presenter);
    }

    @Override
    public void onSuccess(int tag, String retMsg, Object object) {
        if (object instanceof RecommendGoodsVO) {
            RecommendGoodsVO vo = (RecommendGoodsVO)object;
            UserPageManageViewModel.getInstance().setRecHasMore(vo.hasMore);
            // The last item's id is stored alongside the goods.
            CategoryItemVO lastItem = CollectionUtils.lastOrNull(vo.itemList);
            // Example: items with ids 11, 12 and 15 store 15; when lastOrNull gives null, -1 is
            // stored.
            UserPageManageViewModel.getInstance().setLastItemId(lastItem == null ? -1L : lastItem.id);
            UserPageManageViewModel.getInstance().setRecommendGoodsVO(vo);
            UserPageManageViewModel.getInstance().refresh();
        } else {
            clearRecommendGoods();
        }
    }

    @Override
    public void onFailure(int tag, String retMsg, int netRet, String errMsg) {
        clearRecommendGoods();
    }

    /**
     * Clears the goods and sets has-more to false, but leaves the last item id unchanged.
     */
    public final void clearRecommendGoods() {
        UserPageManageViewModel.getInstance().setRecommendGoodsVO(null);
        UserPageManageViewModel.getInstance().setRecHasMore(false);
        UserPageManageViewModel.getInstance().refresh();
    }
}
