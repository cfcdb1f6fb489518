/*
 * Submits an after-sale evaluation: the apply id, star rating, feedback text and selected user
 * points go into the request body rather than the query string.
 */
package aftersale.request;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

import java.util.List;

public class AftersaleEvaluateUpdateRequest extends BaseWzpCommonRequestTask {
    public AftersaleEvaluateUpdateRequest(String applyId, int star, String feedback, List<String> userPoints) {
        // POST request with a JSON body
        mMethod = 1;
        mHeaderMap.put("Content-Type", "application/json");
        mBodyMap.put("applyId", applyId);
        // The star rating is sent as a string, while userPoints goes in as the list itself.
        mBodyMap.put("star", String.valueOf(star));
        mBodyMap.put("feedback", feedback);
        mBodyMap.put("userPoints", userPoints);
    }

    @Override
    public String getApi() {
        return "/xhr/aftersale/evaluate/update.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
