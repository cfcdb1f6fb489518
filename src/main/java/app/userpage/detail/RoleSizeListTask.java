/*
 * Lists the saved role sizes from /xhr/size/list.json, sending no parameters and expecting a
 * RoleSizeListVO response.
 */
package app.userpage.detail;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.userpage.userdetail.RoleSizeListVO;

public class RoleSizeListTask extends BaseWzpRequestTask {
    @Override
    public Class getModelClass() {
        return RoleSizeListVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/size/list.json";
    }
}
