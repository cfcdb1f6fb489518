/*
 * Runtime-retained annotation on model classes that gives each one an APM type string and an
 * integer upload type, which defaults to 0.
 */
package com.netease.libs.obnemex.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface YXApmType {
    String type();
    int uploadType() default 0;
}
