package common.adapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Read by ViewBinder at runtime. An id of 0 leaves the field unset.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BindView {

    /**
     * @return ResId 类似@BindView(id = R.id.regiseter)
     */
    int id();

    /**
     * @return 是否可以点击，仅当 holder 实现了 View.OnClickListener 时才生效
     */
    boolean click() default false;
}
