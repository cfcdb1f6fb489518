package live.player.events;

import android.text.TextUtils;
import android.util.Pair;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PayloadParser {

    /**
     * Returns (1, rest) only when the text before the first '{' is exactly "1", e.g. "1{…}" gives
     * (1, "{…}"). Anything else, including input with no brace, gives null.
     */
    public static Pair<Integer, String> parseVersionedPayload(String rawSocketMsg) {
        try {
            String prefix = extractPrefixBeforeBrace(rawSocketMsg);
            if (!TextUtils.isEmpty(prefix) && "1".equals(prefix)) {
                return Pair.create(Integer.parseInt(prefix), rawSocketMsg.substring(prefix.length()));
            }
        } catch (NumberFormatException ignore) {
        }
        return null;
    }

    public static String extractPrefixBeforeBrace(String input) throws NumberFormatException {
        // Reluctant match up to the first '{'. Since '.' skips line breaks, the prefix can only
        // come from the line holding that brace.
        Pattern pattern = Pattern.compile(".*?(?=\\{)");
        Matcher matcher = pattern.matcher(input);
        return matcher.find() ? matcher.group() : null;
    }
}
