/*
 * Returns a query value URL-decoded as text through one shared, lazily created instance; cls and
 * def are unused, so null input yields null and a malformed escape throws IllegalArgumentException
 * to the caller.
 */
package app.parse;

public class PlainStringParser extends StringParser<String> {
    public static PlainStringParser instance;

    public static PlainStringParser getInstance() {
        if (instance == null) {
            synchronized (PlainStringParser.class) {
                if (instance == null) {
                    instance = new PlainStringParser();
                }
            }
        }
        return instance;
    }

    @Override
    public String parse(String value, Class<String> cls, String def) {
        return decodeUrl(value);
    }
}
