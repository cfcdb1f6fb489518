// Stub: stands in for the maker's swipe list annotation: the item's content layout and the layout its swipe uncovers.
package com.netease.hearttouch.htrecycleview.bga;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BGALayout {
    int itemLayout();

    int swipeLayout();
}
