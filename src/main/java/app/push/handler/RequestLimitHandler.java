/*
 * Handles a pushed request-limit command by parsing its JSON payload into a limit list and, when
 * entries exist, applying them to the goods-detail rush-buy switch and then the request-limit
 * manager.
 */
package app.push.handler;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.httptask.config.RequestLimitListVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;

import app.util3.LogUtils2;
import app.requestlimit.RequestLimitManager;
import util.collection.CollectionUtils2;

import app.push.CmdHandler;

public class RequestLimitHandler implements CmdHandler {

    @Override
    public boolean handle(String params) {
        RequestLimitListVO requestLimitListVO = null;
        try {
            requestLimitListVO = JSON.parseObject(params, RequestLimitListVO.class);
        } catch (Exception e) {
            // Parse failures are only logged; the list stays null.
            LogUtils2.logWithCaller("限流 " + e.toString());
        }
        // A null or empty list changes nothing and returns false.
        if (null != requestLimitListVO && !CollectionUtils2.isCollectionEmpty(requestLimitListVO.requestLimitList)) {
            GoodsDetailActivity.refreshRushingBuySwitcher(requestLimitListVO.requestLimitList);
            RequestLimitManager.updateLimits(requestLimitListVO.requestLimitList);
            return true;
        }
        return false;
    }
}
