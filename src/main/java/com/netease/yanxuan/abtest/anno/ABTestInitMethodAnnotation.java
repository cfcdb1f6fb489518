/*
 * Runtime-retained method marker that pairs the method with a required test id and a defaultInit
 * flag, false unless set.
 */
package com.netease.yanxuan.abtest.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ABTestInitMethodAnnotation {
    String testId();
    boolean defaultInit() default false;
}
