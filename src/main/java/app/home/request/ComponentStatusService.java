/*
 * Service interface for home component status: the annotations give the API path and a JSON
 * content type, and the Continuation parameter makes the call suspend until a ComponentStatusVO
 * arrives.
 */
package app.home.request;

import com.netease.talnolor.httptask.home.ComponentStatusVO;

import app.api.annotation.Body;
import app.api.annotation.Headers;
import app.api.annotation.RequiredApi;

import kotlin.coroutines.Continuation;

import java.util.HashMap;

public interface ComponentStatusService {

    /**
     * 首页组件化
     */
    @RequiredApi(api = "/api/tac/execute/component/status.json", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    Object checkComponentStatus(@Body HashMap<String, Object> body, Continuation<? super ComponentStatusVO> continuation);
}
