/*
 * Base for the user-page request callbacks. It holds the presenter and the fragment taken from it,
 * and subclasses implement the success and failure handlers.
 */
package app.userpage.callback;

import com.netease.yanxuan.module.userpage.personal.activity.UserPageFragment;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

public abstract class UserPageTabCallback {
    public UserPagePresenter presenter;
    public UserPageFragment fragment;

    public UserPageTabCallback(UserPagePresenter presenter) {
        this.presenter = presenter;
        // The fragment is read once at construction, so a later change of the presenter's target
        // is not seen here.
        this.fragment = presenter.getTarget();
    }

    public abstract void onSucceeded(int requestCode, String requestUrl, Object obj);

    public abstract void onFailed(int values, String msg, int exceptionCode, String code);
}
