// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The key under which a field stands in the service's response.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SerializedKey {
    String value();
}
