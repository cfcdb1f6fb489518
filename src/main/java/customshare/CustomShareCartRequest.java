/*
 * Declares the query for the custom share cart list: it adds no parameters, only the endpoint path
 * and ShareCartListVO as the response model class.
 */
package customshare;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import com.netease.talnolor.httptask.shoppingcart.share.ShareCartListVO;

/**
 * 种草购物车请求
 */
public class CustomShareCartRequest extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return ShareCartListVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/user/customShare/queryCartList.json";
    }
}
