package abtest.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 给对应的的初始化方法添加此注解{@link abtest.binding.ABTestBinder}, 当{@link abtest.binding.ABTestBinder}的AB测试数据初始化完成后, 给对应的testId
 * 标记的方法执行初始化, 与{@link ABTestGroup}搭配使用
 *
 */

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ABTestMethod {

    /** 是否是默认的初始化方法, 默认值false */
    boolean defaultInit() default false;

    /**
     * 当前实验ID, 与实验扩展信息中的testId比对
     */
    String testId();
}
