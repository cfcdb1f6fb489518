package webview.html;

import android.text.TextUtils;

/**
 * 对一段字符串加工
 */
public class HtmlWrapper {
    /**
     * When isHTML is false, < and > are escaped, e.g. "a<b" becomes "a&lt;b"; when it is true, the
     * content is inserted unchanged.
     */
    public static String buildHtml(String content, boolean isHTML) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(content) && !isHTML) {
            content = content.replaceAll("<", "&lt;")
                    .replaceAll(">", "&gt;");
        }
        sb.append("<html>")
                .append("<body>")
                .append("<style>")
                .append("body{text-align:center} p{font-size:28px; color:#666666; margin:40px 0px 0px 0px;}")
                .append("</style>")
                .append("<p>")
                .append(content)
                .append("</p>")
                .append("</body>")
                .append("</html>");
        return sb.toString();
    }

}
