/*
 * Keeps one random UUID string for the whole process, created on first use through a static
 * LazyValue.
 */
package app.deviceid;

import java.util.UUID;

public class UuidHolder {

    public static LazyValue<String> uuidProvider = new LazyValue<String>() {

        @Override
        public String create(Object... param) {
            return UUID.randomUUID().toString();
        }
    };
}
