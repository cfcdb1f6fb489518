package app.common.recycler.items;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the view holder class that shows an item: SimpleTRecycleViewAdapter reads it at run time
 * to give each holder class its own view type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HolderClass {
    Class holderClass();
}
