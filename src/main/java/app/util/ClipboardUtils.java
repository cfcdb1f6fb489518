/*
 * Reads, writes and clears the primary clip of the system clipboard as plain text. Reading and
 * clearing catch any Exception and report it through FeedbackLog. Writing catches nothing and
 * returns false only when no clipboard service is returned.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;

public class ClipboardUtils {
    public static String getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        try {
            if (clipboard.hasPrimaryClip()) {
                ClipData clipData = clipboard.getPrimaryClip();
                // Only the first item of the clip is read. An item with no text yields null, as
                // does the case where no clip is present.
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null && item.getText() != null) {
                    return item.getText().toString();
                }
            }
        } catch (Exception e) {
            FeedbackLog.reportCrash("Exception: 剪切板 get item 0: " + e.toString());
        }

        return null;
    }

    public static boolean setClipboardText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        if (clipboard != null) {
            // The label is left empty because getClipboardText reads only the item text.
            ClipData clip = ClipData.newPlainText("", text);
            clipboard.setPrimaryClip(clip);
            return true;
        }
        return false;
    }

    public static void clearClipboard(Context context) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Clearing happens only when a clip is present, and it replaces that clip with an
            // empty plain-text clip.
            if (clipboard.hasPrimaryClip()) {
                ClipData clip = ClipData.newPlainText(null, null);
                clipboard.setPrimaryClip(clip);
            }
        } catch (Exception e) {
            FeedbackLog.reportCrash("Exception: clipboard clear: " + e.toString());
        }
    }
}
