// Stub: stands in for the maker's router chain: runs a routing's interceptors in turn; each goes on with proceed() or stops it with cancel(), at once or later.
package com.netease.hearttouch.router;

import java.lang.reflect.Method;
import java.util.List;

public class RouterChain {
    private final HTRouterParams mParams;
    private final List<Object> mInterceptors;
    private final Runnable mOnProceed;
    private final Runnable mOnCancel;
    private int mIndex;
    private boolean mDone;

    RouterChain(HTRouterParams params, List<Object> interceptors, Runnable onProceed, Runnable onCancel) {
        mParams = params;
        mInterceptors = interceptors;
        mOnProceed = onProceed;
        mOnCancel = onCancel;
    }

    public HTRouterParams getParams() {
        return mParams;
    }

    public void proceed() {
        if (mDone) {
            return;
        }
        if (mIndex < mInterceptors.size()) {
            intercept(mInterceptors.get(mIndex++));
        } else {
            mDone = true;
            mOnProceed.run();
        }
    }

    public void cancel() {
        if (mDone) {
            return;
        }
        mDone = true;
        if (mOnCancel != null) {
            mOnCancel.run();
        }
    }

    /** The app's interceptors implement its own interface, whose one method takes this chain. */
    private void intercept(Object interceptor) {
        for (Method method : interceptor.getClass().getMethods()) {
            if (method.getName().equals("intercept") && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0].isAssignableFrom(RouterChain.class)) {
                try {
                    // An interceptor may be an anonymous or private class, whose public method
                    // reflection can't reach otherwise.
                    method.setAccessible(true);
                    method.invoke(interceptor, this);
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("interceptor failed: " + interceptor, e.getCause() != null ? e.getCause() : e);
                }
            }
        }
        throw new IllegalArgumentException("not an interceptor: " + interceptor);
    }
}
