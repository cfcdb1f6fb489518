/*
 * Parses a JSON response body into the class named by the first type argument of the concrete
 * subclass's generic superclass, or of its first generic interface when the superclass has none.
 * When no such plain Class can be found, parsing is left to the inherited onBodyJson.
 */
package com.netease.epay.sdk.face;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.face.mmodel.MsonUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 按子类声明的泛型参数类型解析返回的 json 内容，无法确定类型时交给父类处理
 */
public abstract class TypedNetCallback<T> extends NetCallback<T> {
    @Override
    public T onBodyJson(String jsonData) {
        Type superClassType = this.getClass().getGenericSuperclass();
        if (!(superClassType instanceof ParameterizedType) && this.getClass().getGenericInterfaces().length >= 1) {
            superClassType = this.getClass().getGenericInterfaces()[0];
        }
        Type t = null;
        if (superClassType instanceof ParameterizedType) {
            ParameterizedType type = (ParameterizedType) superClassType;
            if (type.getActualTypeArguments().length >= 1) {
                t = type.getActualTypeArguments()[0];
            }
        }
        // An anonymous new TypedNetCallback<Foo>(){} gives Foo here, while an argument such as
        // List<Foo> is a ParameterizedType, not a Class, so it takes the fallback branch.
        if (t instanceof Class) {
            return (T) MsonUtil.convert(jsonData, (Class) t);
        }
        else return super.onBodyJson(jsonData);
    }
}
