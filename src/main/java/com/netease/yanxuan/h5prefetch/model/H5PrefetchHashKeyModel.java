/*
 * Groups an api path, an HTTP method name and string request parameters into one value object.
 */
package com.netease.yanxuan.h5prefetch.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.Map;

/**
 * 请求参数、URL、method的一个组合key
 * 用来快速判断是否已经请求过
 */
public class H5PrefetchHashKeyModel extends BaseModel {
    public String api;

    public String method;

    /**
     * 注意请求参数通过 HashMap 的方式存储，是形式上的一种映射关系
     */
    public Map<String, String> params;

}
