/*
 * Lets callers parse and produce JSON without binding to one library.
 */
package com.netease.mail.android.wzp.json;

import java.util.Map;

public interface JSONAdaptor {
    public Map parseObject(String string);
    public Object parse(String string);
    public String toJSONString(Object object);
}
