/*
 * Pairs a View with an n0_2 reference that method a replaces; the field is volatile so other
 * threads see the newest value.
 */
package request;

import android.view.View;

import mu.n0_2;

public final class p_2 implements c_2 {

    public final View view;

    public volatile n0_2<? extends h_2> b;

    public p_2(View view, n0_2<? extends h_2> b) {
        this.view = view;
        this.b = b;
    }

    public void a(n0_2<? extends h_2> b) {
        this.b = b;
    }
}
