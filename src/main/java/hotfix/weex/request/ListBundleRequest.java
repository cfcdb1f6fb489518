/*
 * Builds a JSON request that carries a list of bundle names, the current user's primary username
 * and a trace id to a fixed listBundle path, and parses the reply as a BundleResVO.
 */
package hotfix.weex.request;

import com.netease.yanxuan.weex.request.BundleResVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.prefs.accessors.UserSession2;

import java.util.List;

public class
ListBundleRequest extends BaseWzpRequestTask {

    public ListBundleRequest(List<String> bundleNames) {
        headers.put("Content-Type", "application/json;");
        bodyParams.put("bundles", bundleNames);
        bodyParams.put("uid", UserSession2.getPrimaryUsername());
        bodyParams.put("traceId", getTraceId());
        maxRetries = 197;
    }

    /**
     * Only forwards to the constructor, so each call fills a new request's headers and body.
     */
    public static ListBundleRequest create(List<String> bundleNames) {
        return new ListBundleRequest(bundleNames);
    }

    @Override
    public Class getModelClass() {
        return BundleResVO.class;
    }

    @Override
    public String buildUrl() {
        return "/hotfix/weex/listBundle.json";
    }
}
