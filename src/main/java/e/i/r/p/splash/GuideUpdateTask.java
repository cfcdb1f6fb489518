/*
 * Builds a JSON body from up to three optional choices, putting each one only when it counts as
 * set, and declares no reply model.
 */
package e.i.r.p.splash;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 提交用户在新人开屏页的选择
 */
public class GuideUpdateTask extends BaseWzpRequestTask {

    public GuideUpdateTask(int gender, int ageRange, List<String> categoryCodeList) {
        headers.put("Content-Type", "application/json;");
        // Gender 0 is kept and only negative values are dropped. ageRange must be positive, so 0
        // leaves it out.
        if (gender >= 0) {
            bodyParams.put("gender", gender);
        }
        if (ageRange > 0) {
            bodyParams.put("ageRange", ageRange);
        }
        // A null or empty list leaves out the key instead of sending an empty array.
        if (categoryCodeList != null && categoryCodeList.size() > 0) {
            bodyParams.put("categoryCodeList", categoryCodeList);
        }
    }

    @Override
    public String buildUrl() {
        return "/xhr/rookie/guide/update";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return null;
    }
}
