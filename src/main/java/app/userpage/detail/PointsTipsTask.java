/*
 * Requests points tips with no parameters; the only settings are the fixed path and the
 * PointsTipsVO response model.
 */
package app.userpage.detail;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.yanxuan.httptask.userpage.userdetail.PointsTipsVO;

public class PointsTipsTask extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return PointsTipsVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/points/tips.json";
    }
}
