package app.live;

import android.text.TextUtils;
import android.util.Pair;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用于解析 URL 模板的工具类。
 */
public final class UrlTemplateParser {

    /**
     * 提取 URL 模板的前缀部分。
     * 前缀定义为模板开头到第一个 '{' 之间的内容。
     *
     * @param template URL 模板。
     * @return 模板的前缀字符串；如果未找到 '{'，返回 null。
     */
    public static String extractPrefix(String template) throws NumberFormatException {
        // Lazy match up to, not including, the first '{'. "1{a}" gives "1", "{a}" gives an empty
        // prefix, and no '{' gives null.
        Pattern pattern = Pattern.compile(".*?(?=\\{)");
        Matcher matcher = pattern.matcher(template);

        if (matcher.lookingAt()) {
            return matcher.group();
        }
        return null;
    }

    /**
     * 解析带版本号的前缀模板。
     *
     * @param template 需要解析的模板字符串。
     * @return 包含版本号和模板内容的 Pair 对象，如果解析失败则返回 null。
     */
    public static Pair<Integer, String> parseVersionedPrefix(String template) {
        try {
            String prefix = extractPrefix(template);
            // Only the prefix "1" is accepted, so the version is always 1. The rest keeps the '{':
            // "1{x}/y" gives (1, "{x}/y").
            if (TextUtils.isEmpty(prefix) || !"1".equals(prefix)) {
                return null;
            }
            int version = Integer.parseInt(prefix);
            String rest = template.substring(prefix.length());
            return Pair.create(version, rest);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
