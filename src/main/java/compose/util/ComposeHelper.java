/*
 * Holds one shared instance whose initialize call only forwards to LoadingUtil.init.
 */
package compose.util;

import androidx.compose.runtime.internal.StabilityInferred;

import loading.LoadingUtil;

@StabilityInferred(parameters = 0)
public final class ComposeHelper {
    public static final ComposeHelper INSTANCE = new ComposeHelper();

    public final void initialize() {
        LoadingUtil.init();
    }
}
