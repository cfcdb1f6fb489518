/*
 * Fulfils the JSON adaptor by passing each call straight to fastjson's static JSON methods, with
 * no added conversion or error handling.
 */
package com.netease.mail.android.wzp.jsonlocal;

import com.alibaba.fastjson.JSON;
import com.netease.mail.android.wzp.json.JSONAdaptor;

import java.util.Map;

public class FastJsonImpl implements JSONAdaptor{
    @Override
    public Map parseObject(String string) {
        // fastjson's parsed JSONObject implements Map, so it returns directly.
        return JSON.parseObject(string);
    }

    @Override
    public Object parse(String string) {
        return JSON.parse(string);
    }

    @Override
    public String toJSONString(Object object){
        return JSON.toJSONString(object);
    }
}
