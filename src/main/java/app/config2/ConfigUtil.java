/*
 * ConfigUtil has no fields or methods, so only its default constructor exists.
 */
package app.config2;

public class ConfigUtil {
}
