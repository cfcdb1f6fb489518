/*
 * Requests the common resource list with no parameters and names ResourceTaskListVO as the model
 * class, keeping the bounded return type.
 */
package app.festival;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.festival.ResourceTaskListVO;

/**
 * 节日信息
 */
public class ResourceListRequest extends BaseWzpRequestTask {

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return ResourceTaskListVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/common/resources.json";
    }
}
