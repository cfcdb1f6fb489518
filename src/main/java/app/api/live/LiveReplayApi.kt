package app.api.live

import app.api.annotation.PathParam
import app.api.annotation.RequiredApi
import com.netease.talnolor.module.live.request.replay.QueryReplayVO

interface LiveReplayApi {
    /**
     * The result is returned by the suspend call; both ids are sent as path parameters.
     */
    @RequiredApi(api = "/xhr/live/replay/index.json")
    suspend fun queryReplay(
        @PathParam("id") liveId: String,
        @PathParam("type") source: String
    ): QueryReplayVO
}
