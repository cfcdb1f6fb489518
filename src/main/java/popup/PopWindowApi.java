/*
 * Declares the reach-info query for a page and action as a Kotlin suspend function, resumed with a
 * PopWindowModel.
 */
package popup;

import com.netease.talnolor.module.activitydlg.model.PopWindowModel;

import app.api.annotation.PathParam;
import app.api.annotation.RequiredApi;

import kotlin.coroutines.Continuation;

public interface PopWindowApi {
    @RequiredApi(api = "/xhr/reach/queryReachInfo")
    Object queryReachInfo(
            @PathParam("page") String page,
            @PathParam("action") String action, Continuation<? super PopWindowModel> continuation);
}
