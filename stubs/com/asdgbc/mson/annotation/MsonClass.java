// Stand-in for the maker's JSON-mapping library (mson) class marker, which no registry serves: an annotation nothing processes.
package com.asdgbc.mson.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the maker's JSON-mapping library's class marker (the library is not in the tree).
 * It only marks a model class; the models are read with Gson, so nothing processes it.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface MsonClass {
}
