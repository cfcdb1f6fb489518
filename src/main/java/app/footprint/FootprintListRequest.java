/*
 * Builds one page of the browsing-footprint list query: the constructor puts the cursor from the
 * previous page (last date and last item id) and the page size into the query parameters, and
 * responses map to FootPrintListVO.
 */
package app.footprint;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.userpage.footprint.FootPrintListVO;

/**
 * @description: 浏览足迹列表请求
 */
public class FootprintListRequest extends BaseWzpCommonRequestTask {

    /**
     * 构造函数
     * @param lastDate 上次请求返回的最后时间
     * @param lastItemId 上次请求返回的最后id
     * @param size 分页数
     */
    public FootprintListRequest(long lastDate, long lastItemId, int size) {
        // Each value goes out as its decimal text, e.g. size 20 becomes "20".
        mQueryParamsMap.put("lastDate",String.valueOf(lastDate));
        mQueryParamsMap.put("lastItemId",String.valueOf(lastItemId));
        mQueryParamsMap.put("size",String.valueOf(size));
    }

    @Override
    public String getApi() {
        return "/xhr/footprint/getListByAll.json";
    }

    @Override
    public Class getModelClass() {
        return FootPrintListVO.class;
    }
}
