/*
 * Image data that can be built empty or with only its extra JSON object set.
 */
package com.netease.talnolor.tangram.templates.customviews.datas;

import com.alibaba.fastjson.JSONObject;

/**
 * 轮播图
 */
public class SimpleImageBeanVO extends TangramImageData {

    public SimpleImageBeanVO() {

    }

    public SimpleImageBeanVO(JSONObject extra) {
        this.extra = extra;
    }
}
