package app.util5;

import java.lang.reflect.Method;

/**
 * Calls a method that the framework does not expose (SystemUtils asks the class loader for a
 * library path).
 */
public class ReflectUtils {

    public static Object invokeMethod(Class<?> type, String name, Class<?>[] parameterTypes, Object target, Object... args) throws Exception {
        Method method = type.getDeclaredMethod(name, parameterTypes);
        method.setAccessible(true);
        return method.invoke(target, args);
    }
}
