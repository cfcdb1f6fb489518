/*
 * Base for the user page request callbacks. It keeps the presenter and the fragment taken from
 * presenter.getTarget() at construction, and subclasses use both to update the page.
 */
package app.userpage.callbacks;

import com.netease.yanxuan.module.userpage.personal.activity.UserPageFragment;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

public abstract class UserPageCallback {
    public UserPagePresenter presenter;
    public UserPageFragment fragment;

    public UserPageCallback(UserPagePresenter presenter) {
        this.presenter = presenter;
        // The fragment is read once here, so presenter must be non-null, and a target that changes
        // later is not seen.
        this.fragment = this.presenter.getTarget();
    }

    /**
     * 成功返回通用接口
     */
    public abstract void onSuccess(int tag, String retMsg, Object object);

    /**
     * 失败返回通用接口
     */
    public abstract void onFailure(int tag, String retMsg, int netRet, String errMsg);
}
