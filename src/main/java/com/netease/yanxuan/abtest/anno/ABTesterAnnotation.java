/*
 * Runtime-retained class marker carrying one required group id string, readable through reflection
 * while the app runs.
 */
package com.netease.yanxuan.abtest.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ABTesterAnnotation {
    String groupId();
}
