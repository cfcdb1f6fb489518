/*
 * Handles a pushed config-update command by parsing its JSON payload into a config response and
 * handing that to the shared config manager, then reporting false.
 */
package app.push.handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.netease.yanxuan.config.ConfigManager;
import com.netease.talnolor.httptask.config.CommonConfigResponseVO;

import app.util3.JsonUtil;
import app.util3.LogUtils2;

import app.push.CmdHandler;

/**
 * 更新配置信息的命令的处理
 */
public class ConfigHandler implements CmdHandler {

    @Override
    public boolean handle(String params) {
        CommonConfigResponseVO responseModel = null;
        try {
            // IgnoreNotMatch lets parsing tolerate payload fields that do not match the response
            // class.
            responseModel = JSON.parseObject(params, CommonConfigResponseVO.class, Feature.IgnoreNotMatch);
        } catch (Throwable t) {
            LogUtils2.reportException(t);
            JsonUtil.logParseErrorNoClass(params, t);
        }
        ConfigManager.getInstance().addResponse(responseModel, true);
        return false;
    }
}
