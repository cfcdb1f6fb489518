// Stub: stands in for the maker's router annotation that marks a static method opened by a router URL (the app's route tables list it).
package com.netease.hearttouch.router.method;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface HTMethodRouter {
}
