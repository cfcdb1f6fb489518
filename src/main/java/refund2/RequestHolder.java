/*
 * Base for holders that load a request object in applyIntent and build a network task from it in
 * createRequest, informing the callback on the way.
 */
package refund2;

import android.content.Intent;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public abstract class RequestHolder<T> {
    public T value;
    public Callback2<T> callback;

    public RequestHolder(Callback2<T> callback) {
        this.callback = callback;
    }

    public abstract void applyIntent(Intent intent);
    public abstract BaseWzpCommonRequestTask createRequest();

    /**
     * Holders that don't override this, such as the send-back-way holder, report 0.
     */
    public long getPackageId() {
        return 0L;
    }

    public T getValue() {
        return value;
    }

    public interface Callback2<T> {
        void onResult(T value);
    }
}
