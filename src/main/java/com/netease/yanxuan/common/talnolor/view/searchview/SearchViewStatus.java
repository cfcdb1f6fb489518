/*
 * Which navigation buttons a search bar shows: cancel, return, or both.
 */
package com.netease.yanxuan.common.talnolor.view.searchview;

public enum SearchViewStatus {
   
    WITH_CANCEL,        //只有cancel按钮
    WITH_RETURN,        //只有返回按钮
    WITH_RETURN_AND_CANCEL, //同时存在返回和cancel
    ;
}
