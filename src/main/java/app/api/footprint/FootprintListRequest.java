/*
 * Fetches a page of browsing history using a cursor made of a date and an item ID, plus a page
 * size. All are sent as query strings, and the reply maps to FootPrintListVO.
 */
package app.api.footprint;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.userpage.footprint.FootPrintListVO;

public class FootprintListRequest extends BaseWzpRequestTask {

    public FootprintListRequest(long lastDate, long lastItemId, int size) {
        queryParams.put("lastDate", String.valueOf(lastDate));
        queryParams.put("lastItemId", String.valueOf(lastItemId));
        queryParams.put("size", String.valueOf(size));
    }

    @Override
    public Class getModelClass() {
        return FootPrintListVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/footprint/getListByAll.json";
    }
}
