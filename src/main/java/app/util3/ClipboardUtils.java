/*
 * Reads, writes and clears the system clipboard through ClipboardManager. Reading and clearing log
 * exceptions through FeedbackUtil instead of throwing them.
 */
package app.util3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.feedback.log.FeedbackUtil;

/**
 * 剪切板相关的操作
 */

public class ClipboardUtils {

    /**
     * 清除剪切板
     *
     * @param context Context，上下文
     */
    public static void clearClipboard(Context context) {
        // Failures, including a null service, are logged and swallowed, so clearing does not pass
        // an Exception to the caller.
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard.hasPrimaryClip()) {
                // Clearing happens only when a clip exists, and it replaces that clip with an
                // empty plain-text clip whose label and text are null.
                clipboard.setPrimaryClip(ClipData.newPlainText(null, null));
            }
        } catch (Exception e) {
            FeedbackUtil.logAndSave("Exception: clipboard clear: " + e.toString());
        }
    }

    /**
     * 从系统剪贴板中获取数据
     *
     * @param context Context，上下文
     * @return 成功则返回剪贴板的文本类型数据, 否则返回null
     */
    public static String getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData.Item item = null;
        try {
            if (clipboard.hasPrimaryClip()) {
                ClipData clipData = clipboard.getPrimaryClip();
                // Only the first item of the clip is read.
                item = clipData.getItemAt(0);
            }
            // A clip item without text, such as a bare URI item, yields null rather than an empty
            // string.
            return (item == null || item.getText() == null) ? null : item.getText().toString();
        } catch (Exception e) {
            FeedbackUtil.logAndSave("Exception: 剪切板 get item 0: " + e.toString());
        }
        return null;
    }

    /**
     * 将文本复制到剪切板
     *
     * @param context Context，上下文
     * @param text 复制到剪切板的文本
     * @return 复制是否成功
     */
    public static boolean copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (null != clipboard) {
            // The clip label is empty and the text goes in as given.
            ClipData clipData = ClipData.newPlainText("", text);
            clipboard.setPrimaryClip(clipData);
            return true;
        }
        return false;
    }

}
