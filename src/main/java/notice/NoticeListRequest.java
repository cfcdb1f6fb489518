/*
 * Queries notices for one location and parses the reply as NoticeListModel.
 */
package notice;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.home.notice.NoticeListModel;

public class NoticeListRequest extends BaseWzpCommonRequestTask {
    @Override
    public String getApi() {
        return "/xhr/notice/queryByLoc.json";
    }

    @Override
    public Class getModelClass() {
        return NoticeListModel.class;
    }

    public NoticeListRequest( int location ) {
        // The int location is sent as its decimal string, so location 3 becomes the query value
        // "3".
        mQueryParamsMap.put( "location", String.valueOf( location ) );
    }
}
