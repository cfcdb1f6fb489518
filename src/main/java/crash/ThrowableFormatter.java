/*
 * Formats a throwable and its cause chain into text, where stackLimit counts throwables rather
 * than frames. Each throwable contributes all of its frames, and toStackTraceString uses a limit
 * of 3.
 */
package crash;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ThrowableFormatter {


    public static StringBuilder appendStackTrace(@NonNull Throwable t, @Nullable StringBuilder dest, int stackLimit) {
        if (dest == null) {
            dest = new StringBuilder(t.toString()).append(stackLimit > 0 ? "\n" : "");
        }

        if (stackLimit <= 0) {
            return dest;
        }

        for (StackTraceElement element : t.getStackTrace()) {
            dest.append(element.toString());
            dest.append("\n");
        }

        if (t.getCause() != null) {
            dest.append("==> cause:\n");
            // A cause gets only a marker line, not its own toString. With limit 3, frames of three
            // throwables are written and a fourth cause gets only the marker.
            appendStackTrace(t.getCause(), dest, stackLimit - 1);
        }

        return dest;
    }

    public static StringBuilder toStackTraceString(@NonNull Throwable throwable) {
        // 默认记录 3 层堆栈
        return appendStackTrace(throwable, null, 3);
    }
}
