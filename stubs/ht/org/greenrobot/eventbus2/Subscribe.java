// Stub: stands in for the maker's event bus Subscribe annotation: marks a one-argument method that receives the posted events of its argument's type.
package ht.org.greenrobot.eventbus2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Subscribe {
    ThreadMode threadMode() default ThreadMode.POSTING;

    boolean sticky() default false;

    /** Higher priorities are delivered first. */
    int priority() default 0;
}
