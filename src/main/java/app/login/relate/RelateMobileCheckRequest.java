/*
 * Request for the relate-mobile check endpoint that sends the login cookies as an extra header and
 * parses the reply into AssociationStateModel.
 */
package app.login.relate;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.module.login.association.AssociationStateModel;

import app.login2.MobileBindingCoordinator;

import java.util.List;
import java.util.Map;

/**
 * 绑定手机检查
 */
public class RelateMobileCheckRequest extends BaseWzpCommonRequestTask {
    /**
     * Both constructors put the cookies into one header string, either joining a map or
     * normalizing a list through MobileBindingCoordinator.
     */
    public RelateMobileCheckRequest(Map<String, String> cookies) {
        mHeaderMap.put("__additional_cookie__", MobileBindingCoordinator.joinCookies(cookies));
    }

    public RelateMobileCheckRequest(List<String> cookies) {
        mHeaderMap.put("__additional_cookie__", MobileBindingCoordinator.normalizeCookies(cookies));
    }

    @Override
    public String getApi() {
        return "/xhr/accountRelate/relateMobileCheck.json";
    }

    @Override
    public boolean needAutoReloadAfterLogin() {
        // Not re-sent automatically after login.
        return false;
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return AssociationStateModel.class;
    }
}
