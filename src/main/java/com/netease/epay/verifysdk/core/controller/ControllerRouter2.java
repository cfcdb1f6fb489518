/*
 * Creates controllers by reflection from their class, keeps one live instance per class in a
 * static map and calls go on it. Controllers remove themselves through removeController when they
 * finish. getController returns the live instance, or a fresh unregistered one when none is live.
 */
package com.netease.epay.verifysdk.core.controller;

import android.content.Context;

import java.util.HashMap;

public class ControllerRouter2 {

    /**
     * Keyed by class, so starting a class that is already registered replaces the earlier
     * instance.
     */
    public static HashMap<Class<?>, BaseController2> controllers = new HashMap<>(8);

    public static void startController(Context context, Class<? extends BaseController2> clazz, final ControllerListener2 listener, ControllerParams params) {
        try {
            // Each controller needs a public constructor taking (listener, params). Without one,
            // getConstructor throws, and the error is reported as -101.
            BaseController2 controller = clazz.getConstructor(new Class[]{ControllerListener2.class, ControllerParams.class}).newInstance(listener, params);
            // Registered before go runs, so a go that finishes at once unregisters it; a go that
            // throws unregisters it again.
            controllers.put(clazz, controller);
            try {
                controller.go(context);
            } catch (Exception e) {
                // Removes the entry only if it still holds this instance, because a nested start
                // of the same class during go may have replaced it.
                if (controllers.get(clazz) == controller) {
                    controllers.remove(clazz);
                }
                throw e;
            }
        } catch (Exception e) {
            // Any failure in construction or go lands here. The listener gets "-101" with the
            // exception message appended, and with a null listener nothing is reported.
            e.printStackTrace();
            if (listener != null) {
                listener.onError("-101", "SDK\u5185\u90e8\u51fa\u73b0\u9519\u8bef\u9000\u51fa:" + "ControllerRouter:" + e.getMessage(), null);
            }
        }
    }

    public static void removeController(Class<? extends BaseController2> clazz) {
        // Passing null clears every registered controller.
        if (clazz == null) {
            controllers.clear();
        } else {
            controllers.remove(clazz);
        }
    }

    // Returns the registered controller, or a new one without listener and params.
    public static <T extends BaseController2> T getController(Class<? extends BaseController2> clazz) {
        T controller = (T) controllers.get(clazz);
        if (controller != null) {
            return controller;
        } else {
            try {
                // The fallback has no listener or params, so its finish reports straight to
                // VerifyCallbacks. It is not registered, and the method returns null if
                // construction fails.
                controller = (T) clazz.getConstructor(new Class[]{ControllerListener2.class,ControllerParams.class}).newInstance(null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return controller;
        }
    }
}
