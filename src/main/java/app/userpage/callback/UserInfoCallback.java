/*
 * Applies a user-detail response. The detail is cached in UserPrefs, and the id and nickname go
 * into UserSession2. The fragment shows the avatar and name, and the customer-service UI gets an
 * avatar-based customization from the presenter. Both page view models receive the detail and
 * refresh, and the session avatar is set last. A failed request clears the fragment's avatar and
 * name and refreshes.
 */
package app.userpage.callback;

import app.prefs.accessors.UserPrefs;
import app.prefs.accessors.UserSession2;
import app.chat.message.YsfManager;
import app.util3.JsonUtil;

import com.netease.talnolor.httptask.userpage.userdetail.UserInfoDetailVO;
import com.netease.talnolor.module.userpage.personal.model.UserPageInfoViewModel;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

public class UserInfoCallback extends UserPageTabCallback {

    public UserInfoCallback(UserPagePresenter presenter){
        super(presenter);
    }

    @Override
    public void onFailed(int requestCode, String url, int code, String message) {
        fragment.loadAvatar(null);
        fragment.setUserName("");
        UserPageManageViewModel.getInstance().refresh();
        UserPageInfoViewModel.getInstance().refresh();
    }

    @Override
    public void onSucceeded(int requestCode, String url, Object response) {
        // The cast expects a non-null UserInfoDetailVO. cacheUserInfo accepts null, but the
        // session setters right after it dereference vo.
        UserInfoDetailVO vo = (UserInfoDetailVO) response;
        //缓存数据
        cacheUserInfo(vo);

        UserSession2.setUserId(vo.getUserid());
        UserSession2.setNickname(vo.getNickname());

        fragment.loadAvatar(vo.getAvatar());
        fragment.setUserName(vo.getNickname());
        // customer service UI uses the user's avatar
        YsfManager.getInstance().uiCustomization = presenter.setYsfRightAvatar(vo.getAvatar());
        UserPageInfoViewModel.getInstance().setUserInfoDetailVO(vo);
        UserPageManageViewModel.getInstance().refresh();
        UserPageInfoViewModel.getInstance().refresh();
        UserSession2.setUserAvatar(vo.getAvatar());
    }

    /**
     * Each preference is written only when its cached value is missing or differs from the
     * response, so unchanged fields cause no write. A null vo writes nothing.
     */
    public final void cacheUserInfo(UserInfoDetailVO vo) {
        if (vo == null) {
            return;
        }
        if (UserPrefs.getUserAvatar() == null || !UserPrefs.getUserAvatar().equals(vo.getAvatar())) {
            UserPrefs.setUserAvatar(vo.getAvatar());
        }
        // A stored gender of -1 always forces a write. For example, stored -1 and a response
        // gender of -1 still call the setter, although the values match.
        if (UserPrefs.getUserGender() == -1 || UserPrefs.getUserGender() != vo.getGender()) {
            UserPrefs.setUserGender(vo.getGender());
        }
        if (UserPrefs.getUserId() == null || !UserPrefs.getUserId().equals(vo.getUserid())) {
            UserPrefs.setUserId(vo.getUserid());
        }
        if (UserPrefs.getUserNickname() == null || !UserPrefs.getUserNickname().equals(vo.getNickname())) {
            UserPrefs.setUserNickname(vo.getNickname());
        }
        if (UserPrefs.getUserNameFrontKey() == null || !UserPrefs.getUserNameFrontKey().equals(vo.getUserNameFront())) {
            UserPrefs.setUserNameFrontKey(vo.getUserNameFront());
        }
        // The stored list is compared with the JSON that JsonUtil.toJsonWithBigInteger makes from
        // the response list, so the setter runs only when that serialized text differs.
        if (UserPrefs.getUserAccountList() == null
                || !UserPrefs.getUserAccountList().equals(JsonUtil.toJsonWithBigInteger(vo.getAccountList()))) {
            UserPrefs.setUserAccountList(vo.getAccountList());
        }
    }

}
