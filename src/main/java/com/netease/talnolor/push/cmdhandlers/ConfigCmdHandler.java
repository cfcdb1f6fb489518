/*
 * Parses a pushed command string into a common config response with fastjson, ignoring fields that
 * do not match. The result goes to the shared ConfigManager with the flag true.
 */
package com.netease.talnolor.push.cmdhandlers;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.config.ConfigManager;
import com.netease.talnolor.httptask.config.CommonConfigResponseVO;

import app.push.CmdHandler;
import app.util.JsonUtil;

public class ConfigCmdHandler implements CmdHandler {

    @Override
    public boolean handle(String cmd) {
        CommonConfigResponseVO config = null;
        try {
            config = JSON.parseObject(cmd, CommonConfigResponseVO.class, Feature.IgnoreNotMatch);
        } catch (Throwable throwable) {
            LogUtil.reportException(throwable);
            JsonUtil.logError(cmd, throwable);
        }
        // This runs after the try block whatever the parse outcome, so after a failed parse it
        // receives config still null.
        ConfigManager.getInstance().addResponse(config, true);
        return false;
    }
}
