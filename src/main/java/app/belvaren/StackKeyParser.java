package app.belvaren;

/**
 * The key of a stack frame: the class and method, without the source line, so samples taken
 * anywhere in one method count together.
 */
public class StackKeyParser {

    public static String parseKey(String stackLine) {
        if (stackLine == null) {
            return null;
        }
        int paren = stackLine.indexOf('(');
        return paren > 0 ? stackLine.substring(0, paren) : stackLine;
    }
}
