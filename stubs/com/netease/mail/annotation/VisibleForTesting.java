// Stand-in for a piece of the mail team's WZP protocol library that the tree lacks: written from its callers.
package com.netease.mail.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标明成员的可见性只为测试而放宽.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface VisibleForTesting {
}
