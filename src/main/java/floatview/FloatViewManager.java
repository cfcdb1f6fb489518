/*
 * Static entry points that prepare FloatPageManager with the application context and open or close
 * specific float pages. Opening an overlay depends on the overlay permission: when it is missing,
 * requestFloatPermission shows a toast and asks for the permission instead. Pages are requested in
 * MODE_UNIQUE, so calling an entry point again does not stack a second copy.
 */
package floatview;

import android.app.Application;
import android.content.Context;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.inspector.ActionRecorder;
import app.inspector.ElementInspector;
import app.inspector.ViewTreeRecorder;
import app.statistic.OverlayPermission;

import com.netease.libs.collector.visualtools.FloatWebToolPage;
import com.netease.libs.collector.visualtools.LaunchIconWindow;
import com.netease.libs.collector.visualtools.floatviewinfo.ViewInfoControlFloatPage;

import collectpage.DebugMenuFloatView;

import java.util.ArrayList;
import java.util.List;

public class FloatViewManager {
    public static SparseArray<List<FloatPageInitializer>> initializers = new SparseArray<>();

    public static boolean init(Application application) {
        // Clearing first means a repeated init replaces the list stored under key 1 instead of
        // adding to it.
        initializers.clear();
        List<FloatPageInitializer> pageInitializers = new ArrayList<>();

        for (FloatPageInitializer initializer : pageInitializers) {
            initializer.init(application);
        }
        initializers.put(1, pageInitializers);
        FloatPageManager.getInstance().init(application);

        // Returns true only when the permission is already granted and the launcher icon page has
        // been requested; otherwise it asks for the permission and returns false.
        if (OverlayPermission.hasPermission(application)) {
            openVisualTools(application);
            return true;
        }

        requestFloatPermission(application);
        return false;
    }

    public static void requestFloatPermission(Context context) {
        // Does nothing when the permission is already granted, so callers may invoke it without
        // checking first.
        if (!OverlayPermission.hasPermission(context)) {
            Toast.makeText(context, "全埋点可视化工具需要打开悬浮窗权限才能正常使用", Toast.LENGTH_SHORT).show();
            OverlayPermission.requestPermission(context);
        }
    }

    public static void openCollectPage(Application application) {
        FloatPageManager.getInstance().init(application);
        FloatPageRequest request = new FloatPageRequest(DebugMenuFloatView.class);
        request.mode = FloatPageRequest.MODE_UNIQUE;
        FloatPageManager.getInstance().addPage(request);
    }

    public static void openVisualTools(Context context) {
        // An AppCompatActivity context makes this return without opening anything. init passes the
        // Application, so that call reaches addPage; this method does not call init itself, so the
        // manager must already be initialised.
        if (context instanceof AppCompatActivity) {
            return;
        }

        FloatPageRequest request = new FloatPageRequest(LaunchIconWindow.class);
        request.mode = FloatPageRequest.MODE_UNIQUE;
        FloatPageManager.getInstance().addPage(request);
    }

    public static void enableVisualTools(Application application) {
        FloatPageManager.getInstance().init(application);
        if (OverlayPermission.hasPermission(application)) {
            // The three recorders start only when the permission is granted; without it nothing
            // starts and the permission request is shown instead.
            ElementInspector.start();
            ActionRecorder.start();
            ViewTreeRecorder.start();
        } else {
            requestFloatPermission(application);
        }
    }

    public static void openViewInfo(Application application) {
        FloatPageManager.getInstance().init(application);
        if (OverlayPermission.hasPermission(application)) {
            ViewInfoControlFloatPage.show();
        } else {
            requestFloatPermission(application);
        }
    }

    public static void openInspector(Application application) {
        FloatPageManager.getInstance().init(application);
        FloatPageRequest request = new FloatPageRequest(FloatWebToolPage.class);
        request.mode = FloatPageRequest.MODE_UNIQUE;
        FloatPageManager.getInstance().addPage(request);
    }

    /**
     * Removes every open DebugMenuFloatView page and does nothing if none is open.
     */
    public static void closeCollectPage() {
        FloatPageManager.getInstance().removePage(DebugMenuFloatView.class);
    }
}
