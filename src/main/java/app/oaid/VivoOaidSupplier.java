/*
 * Reads the identifier on the calling thread from a system content provider, gated by a system
 * property that must equal "1". A non-empty value goes to onSuccess, and any exception, including
 * an empty result, goes to onError.
 */
package app.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.netease.epay.brick.dfs.identifier.oaid.OAIDException;

import java.util.Objects;

import log.Logger2;
import supplier.OaidCallback;
import supplier.OaidSupplier;
import util.SystemProps;

/**
 * vivo OAID获取
 */
public class VivoOaidSupplier implements OaidSupplier {

    public final Context context;

    public VivoOaidSupplier(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        // A missing property falls back to "0", so it reports unsupported.
        return SystemProps.get("persist.sys.identifierid.supported", "0").equals("1");
    }

    @Override
    public void getOaid(OaidCallback callback) {
        if (context == null || callback == null) {
            return;
        }

        String uriString = "content://com.vivo.vms.IdProvider/IdentifierId/OAID";
        Uri uri = Uri.parse(uriString);

        // With a null cursor, try-with-resources skips close, and requireNonNull throws
        // NullPointerException, which the catch reports through onError.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            Objects.requireNonNull(cursor)
                    .moveToFirst();
            String oaid = cursor.getString(cursor.getColumnIndex("value"));
            if (oaid == null || oaid.length() == 0) {
                throw new OAIDException("OAID query failed");
            } else {
                Logger2.log("OAID query success: " + oaid);
                callback.onSuccess(oaid);
            }
        } catch (Exception exception) {
            Logger2.log(exception);
            callback.onError(exception);
        }
    }

}
