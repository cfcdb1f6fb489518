/*
 * Posts a new user's guide answers as a JSON body, leaving out any answer that was not given.
 */
package app.guide;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

import java.util.List;

public class GuideUpdateRequest extends BaseWzpCommonRequestTask {

    public GuideUpdateRequest(int gender, int ageRange, List<String> categoryCodeList) {
        mHeaderMap.put("Content-Type", "application/json;");
        // A negative gender, an age range of zero or less, and a null or empty category list are
        // each left out of the body.
        if (gender >= 0) {
            mBodyMap.put("gender", gender);
        }
        if (ageRange > 0) {
            mBodyMap.put("ageRange", ageRange);
        }
        if (categoryCodeList != null && categoryCodeList.size() > 0) {
            mBodyMap.put("categoryCodeList", categoryCodeList);
        }
    }

    @Override
    public String getApi() {
        return "/xhr/rookie/guide/update";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        // No response model class is named.
        return null;
    }
}
