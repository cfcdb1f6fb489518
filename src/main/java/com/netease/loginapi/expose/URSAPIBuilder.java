/*
 * Collects the settings for one login API instance through chained setters: context, callback,
 * config, progress, tag and minimum interval. build() passes the builder itself to URSdkImpl, so
 * the getters here are how those settings reach the API.
 */
package com.netease.loginapi.expose;

import android.content.Context;

import com.netease.loginapi.ErrorTraceInfo;
import com.netease.loginapi.INELoginAPI;
import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSdkImpl;

import java.util.concurrent.TimeUnit;

@SuppressWarnings("unused")
public class URSAPIBuilder {
    public final Context appContext;
    public URSAPICallback mCallback;
    public int minInterval;
    public Object tag;
    public Progress progress;
    public NEConfig mConfig;
    public ErrorTraceInfo errorTraceInfo;
    public boolean isInterruptErrorDisallowed;

    public URSAPIBuilder(Context applicationContext,
                         URSAPICallback callback) {
        this.appContext = applicationContext;
        // The caller's callback, which may be null, is wrapped in a CommonApiCallbackHandler that
        // also receives this builder. A later setCallback replaces that wrapper with the callback
        // exactly as given, without wrapping.
        mCallback = new CommonApiCallbackHandler(this, callback);
    }

    public URSAPIBuilder config(NEConfig config) {
        // The error trace info is rebuilt from each config passed here, so it always matches the
        // stored config.
        errorTraceInfo = new ErrorTraceInfo(config);
        this.mConfig = config;
        return this;
    }

    public INELoginAPI build() {
        return new URSdkImpl(appContext, this);
    }

    public URSAPIBuilder disallowInterceptError() {
        isInterruptErrorDisallowed = true;
        return this;
    }

    public URSAPICallback getCallback() {
        return mCallback;
    }

    public NEConfig getConfig() {
        return mConfig;
    }

    public ErrorTraceInfo getErrorTraceInfo() {
        return errorTraceInfo;
    }

    public int getMinInterval() {
        return minInterval;
    }

    public Progress getProgress() {
        return progress;
    }

    public Object getTag() {
        return tag;
    }

    public boolean isInterruptErrorDisallowed() {
        return isInterruptErrorDisallowed;
    }

    public void setCallback(URSAPICallback callback) {
        this.mCallback = callback;
    }

    public URSAPIBuilder setMinInterval(int timeout, TimeUnit unit) {
        // Stored as milliseconds in an int, so setMinInterval(2, TimeUnit.SECONDS) stores 2000.
        // The cast keeps only the low 32 bits of the long, so the millisecond value must stay
        // within int range.
        this.minInterval = (int)unit.toMillis(timeout);
        return this;
    }

    public URSAPIBuilder setProgress(Progress progress) {
        this.progress = progress;
        return this;
    }

    public URSAPIBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }
}
