/*
 * Names the debug tools that a debug entry can stand for, with one constant per tool.
 * DebugInfoItemModel.type holds one of these values, and getAllTypes hands out the full set.
 */
package com.netease.yanxuan.module.home.mainframe.debug;

public enum DebugEnum {

    //切换环境
    TYPE_CHANGE_SERVER,
    //切换账号
    TYPE_CHANGE_ACCOUNT,
    //统计上报
    TYPE_STATISTICS,
    //abt调试信息
    TYPE_ABT2,
    //UI检测
    TYPE_UI_CHECK,
    //页面信息
    TYPE_PAGE_INFO,
    //当前页面信息
    TYPE_CURRENT_PAGE_INFO,
    //悬浮球
    TYPE_FLOAT_BUTTON,
    //数据悬浮球
    TYPE_DATA_FLOAT_BUTTON,
    //mi推送测试
    TYPE_MI_PUSH,
    //数据MOCK
    TYPE_MOCK,
    //Android版数据MOCK
    TYPE_MOCK_ANDROID,
    //IOS版数据MOCK
    TYPE_MOCK_IOS,
    //同步Mock
    TYPE_MOCK_SYNC,
    //Charles代理
    TYPE_CHARLES,
    TYPE_WZP_DEBUG,
    //H5调试
    TYPE_H5,
    //模版化页面数据MOCK
    TYPE_TANGRAM_MOCK,
    //Crash触发方式
    TYPE_CRASH_TRIGGER,
    //加载补丁包
    TYPE_LOAD_PATCH,
    //查看已加载补丁
    TYPE_LOADED_PATCH,
    //页面跳转
    TYPE_PAGE_JUMP,
    //Git信息
    TYPE_GIT,
    //测试平台上报服务
    TYPE_TEST_REPORT_SERVICE,
    //查看deviceId 和 userId
    TYPE_DEVICE_AND_USER_ID;

    /**
     * Builds a new array on each call, holding all 25 constants in declaration order, so callers
     * may change it freely. A constant added to the enum shows up here only if it is also added to
     * this list.
     */
    public static DebugEnum[] getAllTypes() {
        return new DebugEnum[]{
                TYPE_CHANGE_SERVER,
                TYPE_CHANGE_ACCOUNT,
                TYPE_STATISTICS,
                TYPE_ABT2,
                TYPE_UI_CHECK,
                TYPE_PAGE_INFO,
                TYPE_CURRENT_PAGE_INFO,
                TYPE_FLOAT_BUTTON,
                TYPE_DATA_FLOAT_BUTTON,
                TYPE_MI_PUSH,
                TYPE_MOCK,
                TYPE_MOCK_ANDROID,
                TYPE_MOCK_IOS,
                TYPE_MOCK_SYNC,
                TYPE_CHARLES,
                TYPE_WZP_DEBUG,
                TYPE_H5,
                TYPE_TANGRAM_MOCK,
                TYPE_CRASH_TRIGGER,
                TYPE_LOAD_PATCH,
                TYPE_LOADED_PATCH,
                TYPE_PAGE_JUMP,
                TYPE_GIT,
                TYPE_TEST_REPORT_SERVICE,
                TYPE_DEVICE_AND_USER_ID
        };
    }
}
