// Stub: part of the router stand-in: a headless fragment that opens a routed screen for a result and hands the result to the route's callback.
package com.netease.hearttouch.router;

import android.content.Intent;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class RouteResultFragment extends Fragment {
    private static final String TAG = "hearttouch.router.result";

    private final SparseArray<RouteCallback> mCallbacks = new SparseArray<RouteCallback>();
    private int mNextRequestCode = 1;

    static void start(FragmentActivity activity, Intent intent, RouteCallback callback) {
        FragmentManager manager = activity.getSupportFragmentManager();
        RouteResultFragment fragment = (RouteResultFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RouteResultFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        int requestCode = fragment.mNextRequestCode;
        fragment.mNextRequestCode = requestCode % 0xfff + 1;
        fragment.mCallbacks.put(requestCode, callback);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        RouteCallback callback = mCallbacks.get(requestCode);
        if (callback == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        mCallbacks.remove(requestCode);
        callback.onResult(new RouteResult(true, new RouteResult.Response(resultCode, data)));
    }
}
