/*
 * Turns a pushed rate-limit command into a request limit list. When that list has entries, it
 * applies the list to both the goods detail rush-buy switch and RequestLimitManager.
 */
package com.netease.talnolor.push.cmdhandlers;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.config.RequestLimitListVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;

import app.push.CmdHandler;
import app.ratelimit.RequestLimitManager;
import app.util3.CollectionUtils;

public class RequestLimitCmdHandler implements CmdHandler {
    // 该指令用来下发限流策略
    @Override
    public boolean handle(String cmd) {
        RequestLimitListVO requestLimitListVO = null;
        try {
            requestLimitListVO = JSON.parseObject(cmd, RequestLimitListVO.class);
        } catch (Exception e) {
            // Parse errors only go to the daily log; the result stays null and falls into the
            // ignore branch below.
            LogUtil.writeDailyLogAsync("限流 " + e.toString());
        }
        if (requestLimitListVO == null || CollectionUtils.isEmpty(requestLimitListVO.requestLimitList)) {
            // 数据有问题，忽略之；
            return false;
        } else {
            // 更新限流信息
            GoodsDetailActivity.refreshRushingBuySwitcher(requestLimitListVO.requestLimitList);
            RequestLimitManager.update(requestLimitListVO.requestLimitList);
            // True is returned only on this path, after both updates have run.
            return true;
        }
    }
}
