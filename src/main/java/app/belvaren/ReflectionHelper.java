package app.belvaren;

import java.lang.reflect.Field;

/**
 * Reads a field that the framework does not expose (the main Looper's printer).
 */
public class ReflectionHelper {

    /** The field's value, looked up in the object's class and its superclasses; null when it can't be read. */
    public static Object getFieldValue(Object target, String fieldName) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // try the superclass
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
