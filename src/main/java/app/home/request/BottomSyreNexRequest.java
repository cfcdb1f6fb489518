/*
 * Request task whose query carries position and, in the second constructor, itemId as well; the
 * reply is parsed into BottomSyreNexModel.
 */
package app.home.request;

import com.netease.talnolor.httptask.home.recommend.BottomSyreNexModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class BottomSyreNexRequest extends BaseWzpCommonRequestTask {
    public BottomSyreNexRequest(int position) {
        mQueryParamsMap.put("position", Integer.toString(position));
    }
    /**
     * Sends the same position as the first constructor, with itemId added as decimal text.
     */
    public BottomSyreNexRequest(int position, long itemId) {
        mQueryParamsMap.put("position", Integer.toString(position));
        mQueryParamsMap.put("itemId", String.valueOf(itemId));
    }
    @Override
    public String getApi() {
        return "/xhr/supernatant/indexButton.json";
    }

    @Override
    public Class getModelClass() {
        return BottomSyreNexModel.class;
    }
}
