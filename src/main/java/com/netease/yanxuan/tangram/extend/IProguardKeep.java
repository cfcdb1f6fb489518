package com.netease.yanxuan.tangram.extend;

/**
 * 混淆保留标记接口
 */
public interface IProguardKeep {
}
