package com.netease.yanxuan.tangram.templates.customviews.guesslike.domain;

import com.netease.hearttouch.hteventbus.EventBase;

/**
 * 首页   猜你喜欢 刷新
 */
public class GuessLikeRefreshEvent extends EventBase {
}
