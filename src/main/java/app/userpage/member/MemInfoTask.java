/*
 * Fetches membership info from the memInfo endpoint with no parameters, pairing it with MemInfoVO
 * as the response model.
 */
package app.userpage.member;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.userpage.member.MemInfoVO;

/**
 * 获取会员信息的task
 */
public class MemInfoTask extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() { return MemInfoVO.class; }

    @Override
    public String buildUrl() {
        return "/xhr/membership/memInfo.json";
    }
}
