/*
 * Fallback supplier for when no identifier source applies: it reports unsupported and fails each
 * request through the callback straight away.
 */
package app.oaid;

import com.netease.epay.brick.dfs.identifier.oaid.OAIDException;

import supplier.OaidCallback;
import supplier.OaidSupplier;

/**
 * 空实现OAID，始终回调不支持的异常
 */
public class NullOaidSupplier implements OaidSupplier {

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void getOaid(OaidCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onError(new OAIDException("Unsupported"));
    }
}
