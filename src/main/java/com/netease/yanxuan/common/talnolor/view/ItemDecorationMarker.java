package com.netease.yanxuan.common.talnolor.view;

/**
 * marker interface of ItemDecoration
 */
public interface ItemDecorationMarker {

}
