package com.netease.yanxuan.module.base.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.volley.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * presenter基类: holds the page (or view, dialog) it works for as target, gets its lifecycle calls,
 * and is the click listener and the http callback of that page by default.
 *
 * @param <T> the page this presenter works for
 */
public abstract class BasePresenter<T> implements View.OnClickListener, HttpCallback {

    public T target;

    /**
     * Requests started through putRequest; the ones still running are cancelled in onDestroy.
     */
    public final List<Request<?>> mRequests = new ArrayList<>();

    public BasePresenter(T target) {
        this.target = target;
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        cancelRequests();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object modelObject) {
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
    }

    public void putRequest(Request<?> request) {
        if (request != null) {
            mRequests.add(request);
        }
    }

    public void cancelRequests() {
        for (Request<?> request : mRequests) {
            request.cancel();
        }
        mRequests.clear();
    }

    /**
     * True when the activity that shows target is gone or finishing, so a late answer is dropped.
     */
    public boolean isFinishing() {
        Activity activity = findActivity(target);
        return activity == null || activity.isFinishing();
    }

    private static Activity findActivity(Object page) {
        Context context = null;
        if (page instanceof Activity) {
            return (Activity) page;
        } else if (page instanceof Fragment) {
            return ((Fragment) page).getActivity();
        } else if (page instanceof View) {
            context = ((View) page).getContext();
        } else if (page instanceof Dialog) {
            context = ((Dialog) page).getContext();
        }
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
