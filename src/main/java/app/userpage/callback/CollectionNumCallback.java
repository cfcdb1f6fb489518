/*
 * Turns the collection count into the description text of icon 10 on the user page, then refreshes
 * the page.
 */
package app.userpage.callback;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.userpage.collect.GetCollectionNumModel;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

import app.userpage.icon.UserPageIconManager;
import app.util3.ResourceUtil;

/**
 * 我的收藏数量接口 : 有数量时显示
 */

public class CollectionNumCallback extends UserPageTabCallback {
    public CollectionNumCallback(UserPagePresenter presenter) {
        super(presenter);
    }

    @Override
    public void onSucceeded(int requestCode, String requestUrl, Object obj) {

        // obj must be a non-null GetCollectionNumModel, because the cast and the field read are
        // unchecked.
        GetCollectionNumModel collectionNumModel = (GetCollectionNumModel) obj;
        int collectCount = collectionNumModel.count;
        String collectText = "";
        // A count of zero or less leaves the text empty, so no number is shown. A count of 5 is
        // formatted through the collect-number string resource.
        if (collectCount > 0) {
            collectText = ResourceUtil.getFormattedString(R.string.userpage_collect_number_format, collectCount);
        }
        // The icon description is updated before the refresh so the refreshed page reads the new
        // text.
        UserPageIconManager.getInstance().updateIconDesc(10, collectText);
        UserPageManageViewModel.getInstance().refresh();
    }

    @Override
    public void onFailed(int values, String msg, int exceptionCode, String code) {
        // On failure the icon keeps its previous description, and only the page refreshes.
        UserPageManageViewModel.getInstance().refresh();
    }
}
