// Stub: stands in for the maker's recycler annotation: the layout a view holder inflates, given as a resource id or by a ResIdProvider class.
package com.netease.hearttouch.htrecycleview;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ViewHolderLayout {
    /** 0 means the layout comes from params. */
    int resId() default 0;

    Class<? extends TBaseRecycleViewHolder.ResIdProvider> params() default TBaseRecycleViewHolder.ResIdProvider.class;
}
