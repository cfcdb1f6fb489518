/*
 * Runtime class-level marker. Its groupId is the four-part experiment key that ABTestBinder looks
 * up in the config store.
 */
package abtest.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 给需要进行AB测试的组件添加此注解{@link abtest.binding.ABTestBinder}, 表明使用{@link abtest.binding.ABTestBinder}语法糖对组件内部进行AB测试注册
 *
 */

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ABTestGroup {
    String groupId();
}
