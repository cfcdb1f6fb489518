/*
 * Builds the call that updates an after-sale evaluation. The constructor sets flags to 1 and a
 * JSON content type, then puts the apply id, star, feedback and user points into the body.
 */
package app.aftersale.manage;

import java.util.List;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class AftersaleEvaluateUpdateRequest extends BaseWzpRequestTask {

    public AftersaleEvaluateUpdateRequest(String applyId, int star, String feedback, List<String> userPoints) {
        this.flags = 1;
        headers.put("Content-Type", "application/json");

        bodyParams.put("applyId", applyId);
        // The star rating is stored as a string, so 5 goes in as "5".
        bodyParams.put("star", String.valueOf(star));
        bodyParams.put("feedback", feedback);
        bodyParams.put("userPoints", userPoints);
    }


    @Override
    public String buildUrl() {
        return "/xhr/aftersale/evaluate/update.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
