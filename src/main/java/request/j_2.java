/*
 * Holds an n0_2 of h_2, widening the wildcard argument through an unchecked cast.
 */
package request;

import mu.n0_2;

public final class j_2 implements c_2 {

    public final n0_2<h_2> a;

    public j_2(n0_2<? extends h_2> a) {
        this.a = (n0_2<h_2>) a;
    }

}
