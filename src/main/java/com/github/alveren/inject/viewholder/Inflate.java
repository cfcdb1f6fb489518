package com.github.alveren.inject.viewholder;

import androidx.annotation.LayoutRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Use to annotate a parameter which injects an inflated View
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.PARAMETER)
public @interface Inflate {
  /**
   * Layout resource to inflate. CLASS retention keeps it out of runtime reflection.
   */
  @LayoutRes
  int value();
}
