package app.resourcetask;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.festival.ResourceTaskListVO;

/**
 * Fetches the common resources endpoint and parses the response into ResourceTaskListVO.
 */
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
