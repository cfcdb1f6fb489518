/*
 * Submits a custom share. The given item list is sent as one JSON body field, and the response is
 * read as ShareListResultVO.
 */
package customshare;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import com.netease.talnolor.httptask.shoppingcart.share.ShareListResultVO;
import com.netease.yanxuan.module.shoppingcart.share.viewmodel.CustomShareSubmitItemVO;

import java.util.List;

/**
 * 种草
 */
public class CustomShareSubmitRequest extends BaseWzpRequestTask {

    public CustomShareSubmitRequest(List<CustomShareSubmitItemVO> itemList) {
        headers.put("Content-Type", "application/json;");
        // The list is sent as a single itemList field, whatever its length.
        bodyParams.put("itemList", itemList);
    }

    @Override
    public Class getModelClass() {
        return ShareListResultVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/user/customShare/submit.json";
    }
}
