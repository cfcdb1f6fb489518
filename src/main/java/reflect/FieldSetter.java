package reflect;

import java.lang.reflect.Field;

/**
 * Writes one declared field of a class through reflection, whatever its access.
 */
public class FieldSetter {
    private final Field field;

    public FieldSetter(Class<?> type, String name) throws NoSuchFieldException {
        field = type.getDeclaredField(name);
        field.setAccessible(true);
    }

    public void set(Object target, Object value) throws IllegalAccessException {
        field.set(target, value);
    }
}
