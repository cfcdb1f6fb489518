/*
 * Fetches banner image recommendations for one item's detail page. It sends the item id as a query
 * parameter and parses the reply into BannerRcmdVO.
 */
package app.httptask;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.goods.BannerRcmdVO;

/**
 * 商详Banner图推荐
 */

public class BannerRcmdRequest extends BaseWzpCommonRequestTask {

    public BannerRcmdRequest(long itemId) {
        mQueryParamsMap.put("itemId", Long.toString(itemId));
    }

    @Override
    public String getApi() {
        return "/xhr/rcmd/detailPic.json";
    }

    @Override
    public Class<BannerRcmdVO> getModelClass() {
        return BannerRcmdVO.class;
    }
}
