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
        // Reluctant match up to the first '{', anchored at the start of the input. Since '.' skips
        // line breaks, a brace that is not on the first line gives no match.
        Pattern pattern = Pattern.compile(".*?(?=\\{)");
        Matcher matcher = pattern.matcher(input);
        return matcher.lookingAt() ? matcher.group() : null;
    }
}
