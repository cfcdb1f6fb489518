/*
 * JSON conversion: objects to text, and text to one object or list.
 */
package app.api;

import java.util.List;

public interface JsonApi {
    String toJson(Object object, boolean disableCircularReference);

    <T> T parseObject(String json, Class<T> cls);

    <T> List<T> parseList(String json, Class<T> cls);
}
