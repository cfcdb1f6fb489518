// Stand-in for the 3D model engine's content helper (org.andresoviedo android-3D-model-engine's ContentUtils under the
// app's name, not served; a renderer is not rebuilt): keeps the app context the engine reads models with; the
// stand-in scene loads no files, so clearing a model's folder has nothing to forget.
package preview;

import android.content.Context;

import java.io.File;

public class ModelUtils {

    private static Context context;

    public static void initialize(Context context) {
        ModelUtils.context = context.getApplicationContext();
    }

    public static void clear(File modelDir) {
    }
}
