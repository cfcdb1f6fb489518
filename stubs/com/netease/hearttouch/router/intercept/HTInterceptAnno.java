// Stub: stands in for the maker's router annotation that marks a route interceptor (the app's route tables list them with their URLs).
package com.netease.hearttouch.router.intercept;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface HTInterceptAnno {
}
