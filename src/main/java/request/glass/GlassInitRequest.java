/*
 * Requests initial entry data for an item: itemId and the caller's specValueList string go into
 * queryParams, and the reply is typed as GlassInitCustomInfoVO.
 */
package request.glass;

import com.netease.talnolor.httptask.goods.glass.GlassInitCustomInfoVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 填写参数初始化
 */
public class GlassInitRequest extends BaseWzpRequestTask {

    public GlassInitRequest(long itemId, String specValueList) {
        queryParams.put("itemId", String.valueOf(itemId));
        // specValueList is put as given; its format is set by the caller.
        queryParams.put("specValueList", specValueList);
    }

    @Override
    public Class getModelClass() {
        return GlassInitCustomInfoVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/glass/init.json";
    }
}
