/*
 * Puts a tag id and a page size into queryParams as decimal strings, pairs them with a fixed
 * relative path, and names ManuTagListModel as the response type.
 */
package app.request.home;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.home.ManuTagListModel;

public class ManuTagListRequest extends BaseWzpRequestTask {

    public ManuTagListRequest(long tagId, int size) {
        queryParams.put("tagId", String.valueOf(tagId));
        queryParams.put("size", String.valueOf(size));
    }

    @Override
    public String buildUrl() {
        return "/xhr/list/manuTagList.json";
    }

    @Override
    public Class getModelClass() {
        return ManuTagListModel.class;
    }
}
