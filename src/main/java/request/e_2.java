/*
 * Reads animation settings out of an extras object by fixed string keys and casts each result:
 * start and end callbacks, a repeat count and an animated transformation. The generic Function0
 * casts are unchecked, so a wrongly typed value fails only when it is later used.
 */
package request;

import functions.Function0;

public final class e_2 {

    public static final Function0<qt.h_2> c(l_2 extras) {
        Object value = extras.d("coil#animation_start_callback");
       return (Function0<qt.h_2>) value;
    }

    public static final Function0<qt.h_2> b(l_2 extras) {
        Object value = extras.d("coil#animation_end_callback");
        return ( Function0<qt.h_2>) value;
    }

    public static final Integer d(l_2 extras) {
        Object value = extras.d("coil#repeat_count");
        return (Integer) value;
    }

    public static final g0.a_2 a(l_2 request) {
       return (g0.a_2)request.d("coil#animated_transformation");
    }
}
