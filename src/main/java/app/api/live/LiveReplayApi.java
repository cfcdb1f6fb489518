package app.api.live;

import com.netease.talnolor.module.live.request.replay.QueryReplayVO;

import app.api.annotation.PathParam;
import app.api.annotation.RequiredApi;

import coroutine.Continuation;

public interface LiveReplayApi {
    /**
     * The result arrives through the continuation; both ids are sent as path parameters.
     */
    @RequiredApi(api = "/xhr/live/replay/index.json")
    Object queryReplay(
            @PathParam("id") String liveId,
            @PathParam("type") String source,
            Continuation<? super QueryReplayVO> continuation);
}
