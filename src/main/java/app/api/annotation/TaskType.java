/*
 * Runtime method annotation choosing a WzpTaskTypeEnum value, WZP when none is given.
 */
package app.api.annotation;

import com.netease.retrofit.wzp.WzpTaskTypeEnum;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TaskType {
    WzpTaskTypeEnum value() default WzpTaskTypeEnum.WZP;
}
