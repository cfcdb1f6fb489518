/*
 * Runtime-visible class annotation carrying two layout resource ids, left and right, each 0 when
 * omitted.
 */
package sdk.layout;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface LayoutIds {
    int leftLayoutId() default 0;

    int rightLayoutId() default 0;
}
