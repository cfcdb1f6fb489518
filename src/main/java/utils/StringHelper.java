/*
 * Declares a static two-argument log method whose body is empty.
 */
package utils;

public class StringHelper {
    public static void log(String tag, String msg) {
    }
}
