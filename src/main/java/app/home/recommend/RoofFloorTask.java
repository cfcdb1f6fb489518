/*
 * Requests the home page top floor data from a fixed relative path, with no parameters, and parses
 * the reply into RoofModel.
 */
package app.home.recommend;

import com.netease.talnolor.httptask.home.recommend.RoofModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * @description 首页顶楼数据请求
 */

public class RoofFloorTask extends BaseWzpRequestTask {
    @Override
    public Class getModelClass() {
        return RoofModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/index/floor.json";
    }
}
