/*
 * Fetches the user's list of role sizes with no parameters and parses it as RoleSizeListVO.
 */
package http.user;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.userpage.userdetail.RoleSizeListVO;

public class RoleSizeListRequest extends BaseWzpCommonRequestTask {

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
