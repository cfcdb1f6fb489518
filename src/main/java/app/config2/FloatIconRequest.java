/*
 * Fetches floating icon data with no parameters and names FloatIconModel as the model class.
 */
package app.config2;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.config.FloatIconModel;

/**
 * 获取悬浮图标接口
 */
public class FloatIconRequest extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return FloatIconModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/common/floatIcons.json";
    }
}
