/*
 * Carries the list of per-scene request limit entries, each a RequestLimitVO.
 */
package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * @description 限流请求
 */
public class RequestLimitListVO extends BaseModel {
    public List<RequestLimitVO> requestLimitList;
}
