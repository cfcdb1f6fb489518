/*
 * Builds the after-sale delete call from an apply id and a numeric type, both sent as query
 * strings. ofTypeOne and ofTypeTwo fix the type at 1 or 2.
 */
package app.aftersale.manage;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class AftersaleDeleteRequest extends BaseWzpRequestTask {

    public AftersaleDeleteRequest(String applyId, int type) {
        queryParams.put("applyId", applyId);
        queryParams.put("type", String.valueOf(type));
    }


    public static AftersaleDeleteRequest ofTypeOne(String applyId){
        return new AftersaleDeleteRequest(applyId,1);
    }

    public static AftersaleDeleteRequest ofTypeTwo(String applyId){
        return new AftersaleDeleteRequest(applyId,2);
    }


    @Override
    public String buildUrl() {
        return "/xhr/aftersale/delete.json";
    }

    /**
     * Returns null, so this request names no model class for its response.
     */
    @Override
    public Class getModelClass() {
        return null;
    }

}
