/*
 * Exchanges a login token for server cookies through a request that carries only body parameters,
 * with a fixed funcid and product. Like LoginTask, it has no relative URL and uses
 * WzpResponseParser for both async and sync callbacks, and it parses the reply into
 * TokenExCookieModel.
 */
package app.login.task;

import androidx.annotation.Nullable;

import com.netease.talnolor.http.wzp.WzpConstants;
import com.netease.talnolor.httptask.login.TokenExCookieModel;

import app.charles.intercept.WzpResponseParser;
import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.http.request.ResponseCallback;
import net.rentarex.ApiClient;

/**
 * @description 跟服务端交换Cookie
 */

public class TokenExchangeTask extends BaseWzpRequestTask {

    public TokenExchangeTask(String aesKey, String urstoken, String partner) {
        super(0, 14, WzpConstants.WzpTaskType.WZP);
        // Argument names and keys differ: urstoken is sent under id, and partner under token.
        bodyParams.put("ursTokenAesKey", aesKey);
        bodyParams.put("id", urstoken);
        bodyParams.put("token", partner);
        bodyParams.put("funcid", "urstoken2cookie");
        bodyParams.put("product", "shopapp");
    }

    @Override
    public Class getModelClass() {
        return TokenExCookieModel.class;
    }

    @Override
    public String buildUrl() {
        return null;
    }

    @Override
    public app.charles.intercept.ResponseCallback createAsyncCallback(ResponseCallback callback, @Nullable ApiClient apiClient) {
        return new WzpResponseParser(callback, this);
    }


    @Override
    public app.charles.intercept.ResponseCallback createSyncCallback(ResponseCallback callback, @Nullable ApiClient apiClient) {
        return new WzpResponseParser(callback, this);
    }

}
