/*
 * Runtime-retained annotation for classes, carrying a required group id string that reflection can
 * read.
 */
package annotation.test;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface TestGroup {
    String groupId();
}
