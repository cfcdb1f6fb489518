/*
 * Factory that builds a Kotlin Pair from two values, keeping their order.
 */
package app.kotlin;

import kotlin.Pair;

public final class PairsKt {
    public static final <A, B> Pair<A, B> pairOf(A a, B b){
        return new Pair<>(a, b);
    }
}
