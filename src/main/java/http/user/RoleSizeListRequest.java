package http.user;

import com.netease.yanxuan.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.userpage.userdetail.RoleSizeListVO;

public class RoleSizeListRequest extends BaseWzpCommonRequestTask {

    /**
     * getApi returns this field; this class adds no parameters.
     */
    public final String apiPath = "/xhr/size/list.json";

    @Override
    public String getApi() {
        return apiPath;
    }

    @Override
    public Class getModelClass() {
        return RoleSizeListVO.class;
    }
}
