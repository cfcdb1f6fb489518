/*
 * Reads Android system properties by reflection. One instance of the android.os.SystemProperties
 * class is created and its get(key, default) method is invoked for each lookup. Every reflection
 * failure is swallowed, leaving the instance null or the result at the caller's default.
 */
package app.deviceid;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class SystemPropertyReader {

    public static volatile Object systemProperties;

    /**
     * A failed creation leaves the field null, so each later call tries again under the lock.
     */
    public static Object getSystemProperties() {
        if (systemProperties == null) {
            synchronized (SystemPropertyReader.class) {
                if (systemProperties == null) {
                    try {
                        Class<?> spClass = Class.forName("android.os.SystemProperties");
                        Constructor<?> ctor = spClass.getDeclaredConstructor();
                        ctor.setAccessible(true);
                        systemProperties = ctor.newInstance();
                    } catch (Throwable t) {
                    }
                }
            }
        }
        return systemProperties;
    }

    /**
     * Returns def when the instance is unavailable or the lookup fails; the get method is looked
     * up again on every call.
     */
    public static String getSystemProperty(String key, String def) throws IllegalArgumentException {
        String result = def;
        try {
            Object sp = getSystemProperties();
            if (sp != null) {
                Method method = sp.getClass().getMethod("get", String.class, String.class);
                result = (String)method.invoke(sp, key, def);
            }
        } catch (Throwable t) {
        }
        return result;
    }

}
