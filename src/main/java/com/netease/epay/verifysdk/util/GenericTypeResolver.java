/*
 * Uses reflection to find the concrete type given as the single type argument to ResponseCallback
 * somewhere above a class. Directly implemented interfaces are searched first, then the
 * superclass. Raw interfaces extending ResponseCallback and non-generic superclasses are followed
 * recursively, and null means nothing concrete was found.
 */
package com.netease.epay.verifysdk.util;

import com.netease.epay.verifysdk.net.ResponseCallback;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericTypeResolver {

    public GenericTypeResolver() {

    }

    public static Type resolveResponseType(Class<?> cls) {

        Type responseType = null;
        //解析接口中的泛型
        Type[] genericInterfaces = cls.getGenericInterfaces();
        // Each matching interface overwrites responseType, so the last match in declaration order
        // decides, even when a recursive search returns null.
        for (Type type : genericInterfaces) {
            if (type instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) type;
                Type rawType = parameterizedType.getRawType();
                if (rawType instanceof Class && ResponseCallback.class.isAssignableFrom((Class<?>) rawType)) {
                    // An argument that still holds a type variable, such as List<T>, cannot be
                    // resolved from this class and is skipped.
                    if (parameterizedType.getActualTypeArguments().length == 1 && !hasTypeVariable(parameterizedType.getActualTypeArguments()[0])) {
                        responseType = parameterizedType.getActualTypeArguments()[0];
                    }
                }
            } else if (type instanceof Class) {
                if (ResponseCallback.class.isAssignableFrom((Class<?>) type)) {
                    responseType = resolveResponseType((Class<?>) type);//递归父类
                }
            }
        }
        if (responseType != null) return responseType;

        //解析父类中的泛型
        Type type = cls.getGenericSuperclass();
        // A generic superclass that is not a ResponseCallback, or whose argument has type
        // variables, ends the search with null instead of being followed.
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type rawType = parameterizedType.getRawType();
            if (rawType instanceof Class && ResponseCallback.class.isAssignableFrom((Class<?>) rawType)) {
                if (parameterizedType.getActualTypeArguments().length == 1 && !hasTypeVariable(parameterizedType.getActualTypeArguments()[0])) {
                    responseType = parameterizedType.getActualTypeArguments()[0];
                }
            }
        } else if (type instanceof Class) {
            responseType = resolveResponseType((Class<?>) type);//递归父类
        }
        return responseType;
    }

    /**
     * Classes are concrete. A parameterized type is concrete only if all its arguments are,
     * checked recursively, so Map<String, List<T>> counts as having a variable. Arrays are judged
     * by their component type.
     */
    public static boolean hasTypeVariable(Type type) {
        if (type instanceof Class<?>) {
            return false;
        } else if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            for (Type argument : parameterizedType.getActualTypeArguments()) {
                if (hasTypeVariable(argument)) {
                    return true;
                }
            }
            return false;
        } else if (type instanceof GenericArrayType) {
            return hasTypeVariable(((GenericArrayType) type).getGenericComponentType());
        }
        // type variables, wildcards and any other type count as unresolved
        return true;
    }
}
