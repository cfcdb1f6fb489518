/*
 * Base class for share actions: dispatch wraps the context in a SoftReference and passes it with
 * the parameters to onDispatch, but only when the server environment reports a test environment.
 */
package app.share.base;

import android.content.Context;

import androidx.annotation.NonNull;

import app.userconfig.ServerEnvironment;

import java.lang.ref.SoftReference;

public abstract class ShareDispatcher {

    public void dispatch(@NonNull Context context, Object... params) {
        if (ServerEnvironment.isTestEnv()) {
            onDispatch(new SoftReference<Context>(context), params);
        }
    }

    public abstract void onDispatch(SoftReference<Context> contextSoftReference, Object... params);
}
