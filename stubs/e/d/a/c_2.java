// Stand-in for the Flutter container library (under its shrunk name; the Flutter engine is not rebuilt): init starts a stand-in engine and,
// once the main thread is free again (an engine starts up in the background), tells the app's listener, which registers its plugins.
package e.d.a;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import e.d.a.l.d_2;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;

public class c_2 {
    /** The engine lifecycle listener: a() when the engine is created. */
    public interface b_2 {
        void a();

        void b();
    }

    /** The settings builder; the engine starts at init whatever the start mode. */
    public static class c_3 {
        public static final int j = 0;

        private final d_2 router;
        private b_2 lifecycleListener;

        public c_3(Application application, d_2 router) {
            this.router = router;
        }

        public void i(boolean debug) {
        }

        public void l(int whenEngineStart) {
        }

        public void k(FlutterView.RenderMode renderMode) {
        }

        public void j(b_2 listener) {
            lifecycleListener = listener;
        }

        public f_2 h() {
            return new f_2(router, lifecycleListener);
        }
    }

    private static final c_2 INSTANCE = new c_2();

    private f_2 platform;
    private FlutterEngine engine;

    public static c_2 n() {
        return INSTANCE;
    }

    public void m(f_2 platform) {
        this.platform = platform;
        engine = new FlutterEngine();
        if (platform.lifecycleListener != null) {
            new Handler(Looper.getMainLooper()).post(platform.lifecycleListener::a);
        }
    }

    public FlutterEngine l() {
        return engine;
    }
}
