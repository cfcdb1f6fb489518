package app.tangram.tac.request;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tmall.wireless.tangram.TangramEngine;

import java.util.Arrays;
import java.util.List;

/**
 * Asks the refresh endpoint for a single key. It reuses IndexTacRequest's body, with no
 * personalizedFactor, and turns off streaming. firstId keeps the first requested key so callers
 * can match a response to it.
 */
public class RefreshTacRequest extends IndexTacRequest {
    public String firstId;

    public RefreshTacRequest(int source, List<String> keys, String retainField, @Nullable String extStr, TangramEngine engine) {
        super(source, keys, retainField, extStr, null, engine);
        // keys must be non-null and non-empty here, even though the parent accepts null keys.
        firstId = keys.get(0);
    }

    public static RefreshTacRequest createRefresh(String key, String retainField, TangramEngine engine) {
        // Source 0 and no extStr; personalized still comes from the parent's static default.
        List<String> keys = Arrays.asList(key);
        return new RefreshTacRequest(0, keys, retainField, null, engine);
    }

    public String getFirstId() {
        // null and "" both become "".
        return TextUtils.isEmpty(firstId) ? "" : firstId;
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    @Override
    public String buildUrl() {
        return "/api/tac/execute/v2/refresh.json";
    }
}
