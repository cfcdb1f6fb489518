/*
 * Queries the trigger point window endpoint for a given page and parses the reply into
 * TriggerListModel.
 */
package app.trigger;

import androidx.annotation.NonNull;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.home.triggerlist.TriggerListModel;

import app.util.JsonUtil;

import java.util.List;

public class TriggerPointRequest extends BaseWzpCommonRequestTask {
    public TriggerPointRequest(@NonNull String page, List<String> actions) {
        mQueryParamsMap.put("page", page);
        // The action list is sent as a single JSON string, and only when it has at least one
        // entry.
        if (actions != null && actions.size() > 0) {
            mQueryParamsMap.put("action", JsonUtil.toJsonSafe(actions));
        }
    }

    @Override
    public String getApi() {
        return "/xhr/index/getTriggerPointWindow";
    }

    @Override
    public Class getModelClass() {
        return TriggerListModel.class;
    }
}
