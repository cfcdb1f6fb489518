/*
 * Runs as an AndroidX Startup initializer: it caches the application context in a static field,
 * initializes MMKV storage with the given context, and returns the Application. Other code reads
 * the cached value through getApplication.
 */
package com.netease.libs.yxstorage.approuter;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.List;

/**
 * 使用这个做APP启动时调用才初始化的依赖初始化
 */
public class AppContextInitializer implements Initializer<Application> {


    /**
     * Null until create has run.
     */
    public static Application application;

    @NonNull
    @Override
    public Application create(@NonNull Context context) {
        application = (Application) context.getApplicationContext();

        MMKV.initialize(context);

        return application;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // Declares no other initializers that must run first.
        return Collections.emptyList();
    }

    public static Application getApplication() {
        return application;
    }

}
