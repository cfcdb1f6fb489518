/*
 * Parameterless request: it adds nothing to queryParams and only supplies a fixed relative path,
 * with IndexIconEntranceListVO as the response type.
 */
package app.request.home;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.home.IndexIconEntranceListVO;

public class IconEntranceRequest extends BaseWzpRequestTask {

    @Override
    public String buildUrl() {
        return "/xhr/index/getIconEntrance.json";
    }

    @Override
    public Class getModelClass() {
        return IndexIconEntranceListVO.class;
    }

}
