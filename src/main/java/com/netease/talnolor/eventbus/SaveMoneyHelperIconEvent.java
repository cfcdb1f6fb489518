package com.netease.talnolor.eventbus;

import app.http.model.SourceInfo;

/**
 * 通知主页更新省钱助手
 */
public class SaveMoneyHelperIconEvent extends SourceInfo {

}
