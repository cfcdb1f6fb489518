// Stub: stands in for the maker's router annotation: the router URLs an activity answers to (the app's route tables under app/router/pages list them).
package com.netease.hearttouch.router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HTRouter {
    String[] url();

    int enterAnim() default 0;

    int exitAnim() default 0;
}
