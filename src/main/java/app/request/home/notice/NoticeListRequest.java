/*
 * Puts one location code into queryParams as a decimal string, with a fixed relative path and
 * NoticeListModel as the response type.
 */
package app.request.home.notice;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.home.notice.NoticeListModel;

public class NoticeListRequest extends BaseWzpRequestTask {

    public NoticeListRequest(int location) {
        queryParams.put("location", String.valueOf(location));
    }

    @Override
    public String buildUrl() {
        return "/xhr/notice/queryByLoc.json";
    }

    @Override
    public Class getModelClass() {
        return NoticeListModel.class;
    }

}
