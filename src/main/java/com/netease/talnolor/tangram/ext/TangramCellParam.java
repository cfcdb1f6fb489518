package com.netease.talnolor.tangram.ext;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注cell holder的参数：value，以及可选的modelClass（默认为Object）
 */
@Documented
@Target({ElementType.TYPE})
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface TangramCellParam {
    // Kept at runtime and inherited, so reflection finds it on subclasses of an annotated class;
    // value has no default and must always be given.
    String value();

    Class modelClass() default Object.class;

    /**
     * The layout that CellRegistrar inflates for the cell ahead of binding; 0 registers the class
     * alone.
     */
    int layoutId() default 0;
}
