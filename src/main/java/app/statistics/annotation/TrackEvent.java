/*
 * Runtime-retained annotation for types that carries one required string key, which can be read
 * through reflection.
 */
package app.statistics.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface TrackEvent {

    String key();
}
