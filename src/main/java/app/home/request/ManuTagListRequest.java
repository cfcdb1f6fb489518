/*
 * Requests the list for one tag, sending tagId and size as decimal text query parameters and
 * parsing the reply into ManuTagListModel.
 */
package app.home.request;

import com.netease.talnolor.httptask.home.ManuTagListModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class ManuTagListRequest extends BaseWzpCommonRequestTask {

    public ManuTagListRequest(long tagId, int size) {
        mQueryParamsMap.put("tagId", String.valueOf(tagId));
        mQueryParamsMap.put("size", String.valueOf(size));
    }

    @Override
    public String getApi() {
        return "/xhr/list/manuTagList.json";
    }

    @Override
    public Class getModelClass() {
        return ManuTagListModel.class;
    }
}
