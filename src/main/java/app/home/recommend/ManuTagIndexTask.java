/*
 * Requests the manufacturer tag index list from a fixed relative path, with no parameters, and
 * maps the reply onto ManuTagGroupVO.
 */
package app.home.recommend;

import com.netease.talnolor.httptask.home.recommend.ManuTagGroupVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * @description 制造商标签列表请求
 */

public class ManuTagIndexTask extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return ManuTagGroupVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/list/manuTagIndexList.json";
    }
}
