/*
 * Holds a timestamp in milliseconds and a visibility switch as static fields behind the singleton
 * INSTANCE, so every caller, through the setters or directly, shares one value each.
 */
package compose.state;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ComposeFlags {
    public static final int $stable;

    public static final ComposeFlags INSTANCE;
    public static long timeMillis;
    public static boolean visible;
    static {
        ComposeFlags composeFlags = new ComposeFlags();
        INSTANCE = composeFlags;
        $stable = 8;
    }

    public final void setTimeMillis(long timeMillis) {
        ComposeFlags.timeMillis = timeMillis;
    }

    public final void setVisible(boolean visible) {
        ComposeFlags.visible = visible;
    }
}
