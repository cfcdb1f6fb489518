/*
 * Registers a mobile account, optionally linking it to another account, and parses the reply into
 * MobileRegisterModel. It opts out of automatic reload after login.
 */
package account.login;

import app.login2.MobileBindingCoordinator;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.login.MobileRegisterModel;

import java.util.List;

public class MobileRegisterRequest extends BaseWzpCommonRequestTask {

    public MobileRegisterRequest(int relateToMobile, String mobile, List<String> cookieList, int mobileBind, String bindMobile) {
        super();
        // A relateToMobile of zero or above sends it as relateToEmail together with mobile; a
        // negative value leaves both out.
        if (relateToMobile >= 0) {
            mQueryParamsMap.put("relateToEmail", String.valueOf(relateToMobile));
            mQueryParamsMap.put("mobile", mobile);
        }
        // Unlike the check above, mobileBind must be strictly positive, so 0 omits the
        // related-mobile pair.
        if (mobileBind > 0) {
            mQueryParamsMap.put("relateToMobile", String.valueOf(mobileBind));
            mQueryParamsMap.put("relatedMobile", bindMobile);
        }
        // Passes the cookie list, normalized by MobileBindingCoordinator, under a special header
        // key.
        mHeaderMap.put("__additional_cookie__", MobileBindingCoordinator.normalizeCookies(cookieList));
    }

    @Override
    public String getApi() {
        return "/xhr/account/mobile/register.json";
    }

    @Override
    public Class getModelClass() {
        return MobileRegisterModel.class;
    }

    @Override
    public boolean needAutoReloadAfterLogin() {
        return false;
    }
}
