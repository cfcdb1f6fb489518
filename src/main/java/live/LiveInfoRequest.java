/*
 * Parameterless request for liveInfo.json; the class is final and its reply is modeled as
 * IndexLiveModel.
 */
package live;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.home.meldebex.IndexLiveModel;

@StabilityInferred(parameters = 0)
public final class LiveInfoRequest extends BaseWzpCommonRequestTask {
    @Override
    public Class<? extends BaseModel<?>> getModelClass() {
        return IndexLiveModel.class;
    }

    @Override
    public String getApi() {
        return "/xhr/index/liveInfo.json";
    }
}
