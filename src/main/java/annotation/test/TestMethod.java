/*
 * Runtime-retained annotation for methods, with a required test id and an optional defaultInit
 * flag that is false unless set.
 */
package annotation.test;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TestMethod {
    String testId();

    boolean defaultInit() default false;
}
