/*
 * Request built from its constructor arguments: the position, plus an item id when the
 * two-argument form is used, go into queryParams as decimal strings. BottomSyreNexModel is named
 * as the response type.
 */
package app.request.home;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.home.recommend.BottomSyreNexModel;

public class BottomSyreNexRequest extends BaseWzpRequestTask {

    public BottomSyreNexRequest(int position) {
        queryParams.put("position", Integer.toString(position));
    }

    /**
     * This form adds itemId. The one-argument form leaves the key out of queryParams entirely
     * rather than filling in a default.
     */
    public BottomSyreNexRequest(int position, long itemId) {
        queryParams.put("position", Integer.toString(position));
        queryParams.put("itemId", String.valueOf(itemId));
    }

    @Override
    public String buildUrl() {
        return "/xhr/supernatant/indexButton.json";
    }

    @Override
    public Class getModelClass() {
        return BottomSyreNexModel.class;
    }

}
