/*
 * Carries a prefetch outcome passed to H5. status holds one of the five TYPE_* codes, 1 through 5,
 * and url and api identify which interface the outcome belongs to.
 */
package com.netease.yanxuan.h5prefetch.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * 预加载功能，H5交互时候传递的数据
 */
public class H5PrefetchJsbModel extends BaseModel {

    public final static int TYPE_MISS = 1;//未命中
    public final static int TYPE_PROCESSING = 2;//预加载中
    public final static int TYPE_FAILED = 3;//预加载失败
    public final static int TYPE_SUCCESS = 4;//命中，并且请求成功
    public final static int TYPE_ERROR = 5;//命中，并且返回错误

    /**
     * 命中情况，对应上面的 TYPE_* 类型
     */
    public int status;
    /**
     * 成功时候返回数据
     */
    public String jsonData;
    /**
     * 接口的url和api
     */
    public String url;
    public String api;
}
