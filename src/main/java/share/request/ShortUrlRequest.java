/*
 * Asks the server for a short form of a URL. Unlike the query-parameter requests, it sets mMethod
 * to 1 and sends originUrl in a JSON body, with ShortUrlModel as the reply type.
 */
package share.request;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.share.http.ShortUrlModel;

public class ShortUrlRequest extends BaseWzpCommonRequestTask {

    public ShortUrlRequest(String url) {
        mMethod = 1;
        mHeaderMap.put("Content-Type", "application/json");
        mBodyMap.put("originUrl", url);
    }

    @Override
    public String getApi() {
        return "/xhr/item/getShortUrl.json";
    }

    @Override
    public Class getModelClass() {
        return ShortUrlModel.class;
    }
}
