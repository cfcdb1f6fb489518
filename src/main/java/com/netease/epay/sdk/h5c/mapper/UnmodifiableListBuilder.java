/*
 * Copies an array into a new list, throwing NullPointerException at the first null element.
 * Returns a read-only view of that list, so later changes to the array do not reach it.
 */
package com.netease.epay.sdk.h5c.mapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class UnmodifiableListBuilder {
    public static List fromArray(Object[] elements) {
        List list = new ArrayList(elements.length);

        for (Object element : elements) {
            Objects.requireNonNull(element);
            list.add(element);
        }

        return Collections.unmodifiableList(list);
    }
}
