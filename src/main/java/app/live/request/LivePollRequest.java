/*
 * Polls the event stream under the default method 0, sending liveId and, when one is given, a
 * cursor as query parameters; replies map to LivePollVO.
 */
package app.live.request;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.module.live.model.event.LivePollVO;

public class LivePollRequest extends LiveBaseRequest {

    public LivePollRequest(long id, @Nullable String cursor) {
        super(id);
        // TextUtils.isEmpty is true for both null and "", so either one leaves the cursor
        // parameter out.
        if (!TextUtils.isEmpty(cursor)) {
            mQueryParamsMap.put("cursor", cursor);
        }
    }

    @Override
    public String getApi() {
        return "/xhr/live/eventStream/poll.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return LivePollVO.class;
    }
}
