// Stand-in for the Flutter container library's engine settings (under its shrunk name), built by c_2.c_3 (the Flutter engine is not rebuilt).
package e.d.a;

import e.d.a.l.d_2;

public class f_2 {
    final d_2 router;
    final c_2.b_2 lifecycleListener;

    f_2(d_2 router, c_2.b_2 lifecycleListener) {
        this.router = router;
        this.lifecycleListener = lifecycleListener;
    }
}
