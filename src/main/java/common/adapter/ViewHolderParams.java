/*
 * Runtime type annotation whose params element names a ResIdProvider class for a view holder. When
 * omitted, it defaults to the ResIdProvider base type itself.
 */
package common.adapter;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于 RecycleView Adapter 标注 ViewHolder 的参数类
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewHolderParams {
    Class<? extends TBaseRecycleViewHolder.ResIdProvider> params() default TBaseRecycleViewHolder.ResIdProvider.class;
}
