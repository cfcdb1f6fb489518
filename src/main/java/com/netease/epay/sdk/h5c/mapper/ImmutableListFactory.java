/*
 * Builds a read-only list of exactly seven non-null elements by passing them to
 * UnmodifiableListBuilder.
 */
package com.netease.epay.sdk.h5c.mapper;

import java.util.List;

public final class ImmutableListFactory {
    public static List of(
            Object e1, Object e2, Object e3, Object e4, Object e5, Object e6, Object e7) {
        return UnmodifiableListBuilder.fromArray(new Object[]{e1, e2, e3, e4, e5, e6, e7});
    }
}
