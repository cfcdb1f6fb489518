/*
 * Climbs from the given class through its superclasses, stopping before Object. At each level it
 * looks first at the generic superclass and then at the generic interfaces that level declares
 * itself.
 */
package com.netease.epay.verifysdk.util;

import com.netease.epay.verifysdk.net.ResultHandler;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds T of a ResultHandler<T> from the handler's class, e.g. new ResultCallback<LicenseResult>()
 * {} gives LicenseResult. Null when no class on the way binds it.
 */
public class TypeUtils {

    public static Type resolveType(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) type;
                Type raw = parameterized.getRawType();
                Type[] args = parameterized.getActualTypeArguments();
                // The superclass test takes any one-argument generic class that implements
                // ResultHandler, while the interface test needs ResultHandler itself. An argument
                // such as T or List<X> is not a Class, so the walk goes on upward.
                if (raw instanceof Class && ResultHandler.class.isAssignableFrom((Class<?>) raw)
                        && args.length == 1 && args[0] instanceof Class) {
                    return args[0];
                }
            }
            for (Type itf : c.getGenericInterfaces()) {
                if (itf instanceof ParameterizedType) {
                    Type[] args = ((ParameterizedType) itf).getActualTypeArguments();
                    if (((ParameterizedType) itf).getRawType() == ResultHandler.class
                            && args.length == 1 && args[0] instanceof Class) {
                        return args[0];
                    }
                }
            }
        }
        return null;
    }
}
