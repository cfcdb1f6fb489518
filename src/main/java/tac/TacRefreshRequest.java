/*
 * Refresh variant of TacIndexRequest that posts the same body to a different endpoint, does not
 * force native cache use, and remembers its first key.
 */
package tac;

import android.text.TextUtils;

import java.util.Arrays;

public class TacRefreshRequest extends TacIndexRequest {

    public String firstKey;

    public TacRefreshRequest(TacParams params) {
        super(params);
        // Unlike the parent, this requires a non-null, non-empty keys list. Otherwise the
        // constructor throws after the parent has already filled the body.
        this.firstKey = params.getKeys().get(0);
    }

    /**
     *
     * @param tacKey tacKey
     * @param retainField retainField 透传字段
     */
    public static TacRefreshRequest create(String tacKey, String retainField) {
        // Builds params with source 0, a one-element key list and the retainField, leaving
        // personalized false and personalizedFactor unset.
        return new TacRefreshRequest(new TacParams.Builder()
                .setSource(0)
                .setKeys(Arrays.asList(tacKey))
                .setRetainField(retainField)
                .build());

    }

    @Override
    public String getApi() {
        return "/api/tac/execute/v2/refresh.json";
    }

    public String getFirstKey() {
        // Returns an empty string instead of null when the first key was null or empty.
        return TextUtils.isEmpty(firstKey) ? "" : firstKey;
    }

    @Override
    public boolean shouldForceNativeCache() {
        return false;
    }
}
