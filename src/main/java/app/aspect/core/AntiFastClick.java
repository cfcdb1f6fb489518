/*
 * Marks a method for click throttling; value is the minimum gap in milliseconds between accepted
 * clicks, 1000 by default.
 */
package app.aspect.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Anti-fast click check annotation.
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AntiFastClick {
    public long value() default 1000L;
}
