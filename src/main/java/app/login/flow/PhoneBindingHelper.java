/*
 * Helpers for binding a phone number that already belongs to another account. They cache server
 * profile and mobile data in UserPrefs and store the conflicting account's credentials in
 * UserSession2. bindConflictPhone saves those credentials first, then reports a login with
 * ThirdPartyLoginManager's stored result only when the mapped account type matches the session's
 * login type. confirmConflictBinding sends the confirm request, and BindCallback shows its
 * outcome.
 */
package app.login.flow;

import android.app.Activity;

import com.netease.talnolor.httptask.login.LoginResultModel;
import com.netease.talnolor.httptask.userpage.userdetail.UserInfoDetailVO;
import com.netease.yanxuan.module.userpage.myphone.model.ConflictPhoneModel;
import com.netease.yanxuan.module.userpage.myphone.model.MyPhoneInfoModel;

import app.prefs.accessors.UserPrefs;
import app.prefs.accessors.UserSession2;
import app.login.auth.LoginManager;
import app.userpage.myphone.UpdateConfirmRequest;
import app.util3.JsonUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneBindingHelper {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // 将冲突账号的类型映射为登录类型
        public final int mapAliasType(int type) {
            // Fixed lookup with no range check. For example, type 16 gives 13 and 12 gives 3,
            // while any unlisted type, such as 0 or 99, gives 0.
            switch (type) {
                case 11:
                    return 1;
                case 16:
                    return 13;
                case 29:
                    return -1;
                case 27:
                    return 4;
                case 12:
                    return 3;
                default:
                    return 0;
            }
        }

        /**
         * A null vo leaves the prefs untouched. Each field is written only when the stored value
         * is missing or differs, so repeating a call with the same data writes nothing.
         */
        public final void saveUserInfo(UserInfoDetailVO vo) {
            if (vo == null) {
                return;
            }
            if ((UserPrefs.getUserAvatar() == null) || (!Intrinsics.areEqual(UserPrefs.getUserAvatar(), vo.getAvatar()))) {
                UserPrefs.setUserAvatar(vo.getAvatar());
            }
            // A stored gender of -1 counts as unset and is always overwritten.
            if ((UserPrefs.getUserGender() == -1) || (UserPrefs.getUserGender() != vo.getGender()))
                UserPrefs.setUserGender(vo.getGender());
            if ((UserPrefs.getUserId() == null) || (!Intrinsics.areEqual(UserPrefs.getUserId(), vo.getUserid())))
                UserPrefs.setUserId(vo.getUserid());
            if ((UserPrefs.getUserNickname() == null) || (!Intrinsics.areEqual(UserPrefs.getUserNickname(), vo.getNickname())))
                UserPrefs.setUserNickname(vo.getNickname());
            if ((UserPrefs.getUserNameFrontKey() == null) || (!Intrinsics.areEqual(UserPrefs.getUserNameFrontKey(), vo.getUserNameFront())))
                UserPrefs.setUserNameFrontKey(vo.getUserNameFront());
            // The stored value is compared with vo's list rendered by
            // JsonUtil.toJsonWithBigInteger, while the setter receives the list itself.
            if ((UserPrefs.getUserAccountList() == null) || (!Intrinsics.areEqual(UserPrefs.getUserAccountList(), JsonUtil.toJsonWithBigInteger(vo.getAccountList()))))
                UserPrefs.setUserAccountList(vo.getAccountList());
        }

        public final void saveMobileInfo(MyPhoneInfoModel userMobileVO) {
            if (userMobileVO == null) {
                return;
            }
            if ((UserPrefs.getAccountMobile() == null) || (!Intrinsics.areEqual(UserPrefs.getAccountMobile(), userMobileVO.getMobile())))
                UserPrefs.setAccountMobile(userMobileVO.getMobile());
            if ((UserPrefs.getUcMobile() == null) || (!Intrinsics.areEqual(UserPrefs.getUcMobile(), userMobileVO.getUcMobile())))
                UserPrefs.setUcMobile(userMobileVO.getUcMobile());
        }

        public final void bindConflictPhone(ConflictPhoneModel model) {
            Intrinsics.checkNotNullParameter(model, "conflictPhoneModel");
            // The credentials are saved before the type check, so they are kept even when no login
            // is reported.
            saveAccountCredentials(model.getUserName(), model.getAliasSsn());
            int aliasType = mapAliasType(model.getType());
            // Example: a type-16 conflict maps to 13 and reports a login only if UserSession2's
            // login type is 13. An unknown type maps to 0 and matches only login type 0.
            if (aliasType == UserSession2.getLoginType()) {
                LoginResultModel model1 = ThirdPartyLoginManager.INSTANCE.getLoginResult();
                LoginResultModel model2 = ThirdPartyLoginManager.INSTANCE.getLoginResult();
                // Both reads return the same stored result. Its username is passed on, or null
                // when no result is stored.
                LoginManager.onLoginSucceeded(model1, aliasType, model2 != null ? model2.getUsername() : null);
            }
        }

        public final void confirmConflictBinding(Activity activity) {
            UpdateConfirmRequest request = new UpdateConfirmRequest();
            request.query(new BindCallback(activity));
        }

        public final void saveAccountCredentials(String username, String aliasSsn) {
            UserSession2.setSsnUsername(username);
            UserSession2.setAliasSsn(aliasSsn);
        }
    }

}
