/*
 * Polls a live stream's event stream with liveId in the query and reports LivePollVO as its model
 * class.
 */
package live.request;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.module.live.model.event.LivePollVO;

/**
 * 轮询直播信息
 */
public class LivePollRequest extends BaseLiveRequest {

    public LivePollRequest(long liveId, @Nullable String cursor) {
        super(liveId);
        // A null or empty cursor is left out, so the poll then carries only liveId.
        if (!TextUtils.isEmpty(cursor)) {
            queryParams.put("cursor", cursor);
        }
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return LivePollVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/live/eventStream/poll.json";
    }

}
