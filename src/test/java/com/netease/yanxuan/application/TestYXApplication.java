package com.netease.yanxuan.application;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;

/**
 * The manifest's Application as the tests run it. Android creates the manifest's content providers
 * before the Application's onCreate, and androidx.startup's provider runs the initializers the
 * manifest lists; Robolectric creates none, so this does it first.
 */
public class TestYXApplication extends YXApplication {

    @Override
    public void onCreate() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.netease.yanxuan.androidx-startup");
        super.onCreate();
    }
}
