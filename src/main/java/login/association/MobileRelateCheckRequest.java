/*
 * Request task that asks the server whether the logged-in account must be linked to a mobile
 * number. The login cookies are normalized into an extra-cookie header, and the reply is parsed
 * into an AssociationStateModel.
 */
package login.association;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.module.login.association.AssociationStateModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.login2.MobileBindingCoordinator;

import java.util.List;

/**
 * 检查是否需要关联，
 * <p>
 * case 1. 需要关联 {@link com.netease.yanxuan.module.login.association.AssociateMobileActivity}
 * case 2. 不需要关联
 */

public class MobileRelateCheckRequest extends BaseWzpRequestTask {

    public MobileRelateCheckRequest(List<String> cookies) {
        // The cookie list is joined by MobileBindingCoordinator into the single header value this
        // request sends.
        headers.put("__additional_cookie__", MobileBindingCoordinator.normalizeCookies(cookies));
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return AssociationStateModel.class;
    }

    @Override
    public boolean isLoginChecked() {
        // Returning false lets the request run without an existing logged-in check, since it is
        // sent during login.
        return false;
    }

    @Override
    public String buildUrl() {
        return "/xhr/accountRelate/relateMobileCheck.json";
    }
}
