/*
 * Queries navigation icon data, putting viewPage, action and extInfo into bodyParams and naming
 * SaveMoneyModel as the model class.
 */
package app.floaticon;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.floaticon.SaveMoneyModel;

/**
 * 省钱大作战-导航悬浮icon接口
 */
public class SaveMoneyNavRequest extends BaseWzpRequestTask {

    /**
     * No JSON Content-Type header is set here, and the two ints are stored as boxed Integers
     * rather than strings.
     */
    public SaveMoneyNavRequest(int viewPage, int action, String extInfo){
        bodyParams.put("viewPage", viewPage);
        bodyParams.put("action", action);
        bodyParams.put("extInfo", extInfo);
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return SaveMoneyModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/common/promotionNav/query.json";
    }
}
