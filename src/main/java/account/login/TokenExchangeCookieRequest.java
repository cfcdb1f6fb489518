/*
 * Trades login tokens for session cookies through a WZP task. The constructor fills the body with
 * the token fields plus a fixed funcid and product. Both listener wrappers parse the reply as JSON
 * into TokenExCookieModel.
 */
package account.login;

import androidx.annotation.Nullable;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.talnolor.http.wzp.WzpConstants;
import com.netease.talnolor.http.wzp.WzpJsonResponseListener;
import com.netease.talnolor.http.wzp.WzpResponseListener;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.login.TokenExCookieModel;

import net.rentarex.HttpRequester;

public class TokenExchangeCookieRequest extends BaseWzpCommonRequestTask {

    /**
     * The token argument goes under ursTokenAesKey and ursToken goes under token, so swapping the
     * two arguments changes what the server receives.
     */
    public TokenExchangeCookieRequest(String token, String unionid, String ursToken) {
        super(0, 14, WzpConstants.WzpTaskType.WZP);
        mBodyMap.put("ursTokenAesKey", token);
        mBodyMap.put("id", unionid);
        mBodyMap.put("token", ursToken);
        mBodyMap.put("funcid", "urstoken2cookie");
        mBodyMap.put("product", "talnolor");
    }

    @Override
    public String getApi() {
        return "/TokenExChangeCookieTask";
    }

    /**
     * Single and array queries share one JSON listener, so both paths parse the reply the same
     * way; the requester argument is ignored.
     */
    @Override
    public WzpResponseListener getArrayListenerWrap(HttpCallback callback, @Nullable HttpRequester requester) {
        return new WzpJsonResponseListener(callback, this);
    }

    @Override
    public WzpResponseListener getListenerWrap(HttpCallback callback, @Nullable HttpRequester requester) {
        return new WzpJsonResponseListener(callback, this);
    }

    @Override
    public Class getModelClass() {
        return TokenExCookieModel.class;
    }
}
