/*
 * Sets up Flutter for the application: a c_2.c_3 builder gets the application, a PageRouter,
 * texture render mode and a callback, and the object it builds is passed to c_2.n().m.
 */
package app.flutter.setup;

import android.app.Application;

import e.d.a.c_2;
import app.flutter.plugins.PluginRegistrar;

import io.flutter.embedding.android.FlutterView;

/**
 * Flutter引擎启动和注册初始化
 */
public class FlutterBootstrap {

    public static void init(Application application) {
        c_2.b_2 engineCallback = new c_2.b_2() {
            @Override
            public void a() {
                // Plugins are registered only when this callback's a() runs; b() does nothing.
                PluginRegistrar.registerPlugins();
            }

            @Override
            public void b() {
            }
        };
        c_2.c_3 builder = new c_2.c_3(application, new PageRouter());
        builder.i(true);
        builder.l(c_2.c_3.j);
        builder.k(FlutterView.RenderMode.texture);
        builder.j(engineCallback);
        e.d.a.f_2 flutterEngine = builder.h();
        c_2.n().m(flutterEngine);
    }
}
