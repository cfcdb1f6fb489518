/*
 * Runtime method annotation holding an int method (0 by default) alongside api and url strings
 * that default to empty.
 */
package app.api.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ApiMethodMapping {
    int method() default 0;
    String api() default "";
    String url() default "";
}
