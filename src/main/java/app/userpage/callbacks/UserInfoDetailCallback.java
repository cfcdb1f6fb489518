/*
 * Takes user info detail and spreads it to saved prefs, UserSession, the fragment's avatar and
 * name, a routed avatar scheme and the view model. It then picks the customer-service icon from
 * the exclusive-service flag. A failure clears the shown avatar and name and refreshes.
 */
package app.userpage.callbacks;

import android.net.Uri;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.userpage.userdetail.UserInfoDetailVO;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

import app.account.UserPrefs;
import app.account.UserSession;
import app.feature.userpage.UserPageIconManager;
import app.network.DeepLinks;
import app.util.JsonUtil;
import app.util.ResourceUtil;
import router.SchemeRouter;

import java.util.HashMap;

/**
 * UserPageCallback for user info detail request
 */

public class UserInfoDetailCallback extends UserPageCallback {

    public UserInfoDetailCallback(UserPagePresenter presenter) {
        super(presenter);
    }

    @Override
    public void onSuccess(int tag, String retMsg, Object object) {
        // Assumes the payload is a UserInfoDetailVO; saveUserInfo returns early on null, but the
        // calls that follow read from vo directly.
        UserInfoDetailVO vo = (UserInfoDetailVO) object;
        saveUserInfo(vo);
        UserSession.setUserId(vo.getUserid());
        UserSession.setNickname(vo.getNickname());
        fragment.loadAvatar(vo.getAvatar());
        fragment.setUserName(vo.getNickname());
        // The avatar URL is passed through Uri.encode so characters such as & or ? cannot split
        // the query; for example, "a b" becomes "a%20b".
        SchemeRouter.route("shopapp://qiyu/set-right-avatar?rightAvatar=" + Uri.encode(vo.getAvatar()));

        UserPageManageViewModel.getInstance().setUserInfoDetailVO(vo);
        UserPageManageViewModel.getInstance().refresh();
        // The session avatar values are written after refresh has already been called.
        UserSession.setAvatar(vo.getAvatar());
        UserSession.setLastLoginAvatar(vo.getAvatar());

        //更新客服icon
        String helpTitle;
        // Both branches build the same customerservice deep link with the chosen title as
        // helpcentertitle and replace icon 5; they differ only in the title and image.
        if(vo.isExclusiveService()){
            helpTitle = ResourceUtil.getString2(R.string.userpage_help_plus);
            HashMap<String, String> params = new HashMap<>();
            params.put("helpcentertitle", helpTitle);
            String helpUrl = DeepLinks.Companion.buildTalnolorUriQuery("customerservice", params);
            UserPageIconManager.getInstance().updateIcon(5,
                    R.mipmap.profile_phone_plus_ic, helpTitle, helpUrl);
        } else {
            helpTitle = ResourceUtil.getString2(R.string.userpage_customer_and_help);
            HashMap<String, String> params = new HashMap<>();
            params.put("helpcentertitle", helpTitle);
            String helpUrl = DeepLinks.Companion.buildTalnolorUriQuery("customerservice", params);
            UserPageIconManager.getInstance().updateIcon(5,
                    R.mipmap.profile_phone_ic, helpTitle, helpUrl);
        }
        // Stores the same flag that chose the icon above.
        UserSession.setUserpageMemberVip(vo.isExclusiveService());

    }

    @Override
    public void onFailure(int tag, String retMsg, int netRet, String errMsg) {
        // Clears the shown avatar and name on failure; saved prefs and session values are not
        // touched.
        fragment.loadAvatar(null);
        fragment.setUserName("");
        UserPageManageViewModel.getInstance().refresh();
    }

    /**
     * Writes each pref only when the stored value is absent or differs from the response. A gender
     * of -1 counts as unset, and the account list is compared as its toJsonSafe JSON text. The
     * logoff link is always written.
     */
    public final void saveUserInfo(UserInfoDetailVO userInfoDetailVO) {
        if (userInfoDetailVO == null) {
            return;
        }
        if (UserPrefs.getUserAvatar() == null || !UserPrefs.getUserAvatar().equals(userInfoDetailVO.getAvatar())) {
            UserPrefs.setUserAvatar(userInfoDetailVO.getAvatar());
        }
        if (UserPrefs.getUserGender() == -1 || UserPrefs.getUserGender() != userInfoDetailVO.getGender()) {
            UserPrefs.setUserGender(userInfoDetailVO.getGender());
        }
        if (UserPrefs.getUserId() == null || !UserPrefs.getUserId().equals(userInfoDetailVO.getUserid())) {
            UserPrefs.setUserId(userInfoDetailVO.getUserid());
        }
        if (UserPrefs.getUserNickname() == null || !UserPrefs.getUserNickname().equals(userInfoDetailVO.getNickname())) {
            UserPrefs.setUserNickname(userInfoDetailVO.getNickname());
        }
        if (UserPrefs.getUserNameFrontKey() == null ||
                !UserPrefs.getUserNameFrontKey().equals(userInfoDetailVO.getUserNameFront())) {
            UserPrefs.setUserNameFrontKey(userInfoDetailVO.getUserNameFront());
        }
        if (UserPrefs.getUserAccountList() == null ||
                !UserPrefs.getUserAccountList().equals(JsonUtil.toJsonSafe(userInfoDetailVO.getAccountList()))) {
            UserPrefs.setUserAccountList(JsonUtil.toJsonSafe(userInfoDetailVO.getAccountList()));
        }
        UserPrefs.setLogoffLink(userInfoDetailVO.getLogoffLink());
    }
}
