package com.netease.epay.verifysdk.control.router;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.HashMap;

/**
 * 功能器路由，功能回调器管理
 */
public class ControllerRouter2 {
    private static HashMap<Class<?>, BaseController> controllers;

    static {
        controllers = new HashMap<Class<?>, BaseController>(8);
    }

    /**
     * 创建并启动指定控制器，启动后缓存该实例
     *
     * @param context    启动所用的 Context
     * @param cls        指定控制器
     * @param dispatcher 结果回传对象，可为空
     * @param params     控制器入参
     */
    public static void launch(Context context, Class<? extends BaseController> cls, ControllerArgs dispatcher, ControllerParams params) {
        // The instance is cached before go runs. If go throws, that instance is removed again and the
        // dispatcher, when present, gets -101. Without a dispatcher the failure is only printed.
        try {
            Constructor<?> constructor = cls.getConstructor(ControllerArgs.class, ControllerParams.class);
            final BaseController con = (BaseController) constructor.newInstance(dispatcher, params);
            controllers.put(cls, con);
            try {
                con.go(context);
            } catch (Exception e) {
                if (controllers.get(cls) == con) {
                    controllers.remove(cls);
                }
                throw e;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (dispatcher != null) {
                dispatcher.onFailure("-101", "SDK内部出现错误退出:ControllerRouter:" + e.getMessage(), null);
            }
        }
    }

    /**
     * 移除已缓存的控制器对象
     *
     * @param cls 指定要移除的控制器；null 则全部清空
     */
    public static void evict(Class<? extends BaseController> cls) {
        if (cls == null) {
            controllers.clear();
        } else {
            controllers.remove(cls);
        }
    }

    /**
     * 获取指定的控制器，未缓存时新建一个无入参的实例
     *
     * @param cls 具体控制器类型
     * @return 控制器实例，创建失败时为 null
     */
    public static <T extends BaseController> T getController(Class<T> cls) {
        // A newly created instance is not cached, so each miss builds another one with a null
        // dispatcher and null params.
        BaseController instance = controllers.get(cls);
        if (instance != null) {
            return (T) instance;
        }
        try {
            Constructor<?> constructor = cls.getConstructor(ControllerArgs.class, ControllerParams.class);
            instance = (BaseController) constructor.newInstance(null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) instance;
    }
}
