/*
 * Request to the common resources endpoint with no query parameters; its response is parsed into
 * the resource task list model.
 */
package app.resourcetask;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.festival.ResourceTaskListVO;

public class ResourceTaskListApi extends BaseWzpCommonRequestTask {
    @Override
    public String getApi() {
        return "/xhr/common/resources.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return ResourceTaskListVO.class;
    }
}
