/*
 * Deletes a saved role size, identified by id in the query.
 */
package app.userpage.detail;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class SizeDeleteTask extends BaseWzpRequestTask {
    public SizeDeleteTask(long roleSizeId) {
        queryParams.put("id", String.valueOf(roleSizeId));
    }

    @Override
    public String buildUrl() {
        return "/xhr/size/delete.json";
    }

    /**
     * No response model is given; this returns null.
     */
    @Override
    public Class getModelClass() {
        return null;
    }
}
