/*
 * Carries an scm string and an untyped fastjson JSONObject for extra values.
 */
package com.netease.talnolor.httptask.goods;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

/**
 * 加购AB实验请求返回VO
 */

public class AddCartABTVO extends BaseModel{
    public String scm;
    public JSONObject extra;
}
