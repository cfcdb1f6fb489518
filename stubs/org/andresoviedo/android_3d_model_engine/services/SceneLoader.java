// Stand-in for the 3D model engine's scene loader (org.andresoviedo android-3D-model-engine, not served; a renderer is not
// rebuilt): it keeps the model's address and its view but loads and draws nothing, so its callback never reports a
// loaded scene and the caller's cover image stays shown.
package org.andresoviedo.android_3d_model_engine.services;

import android.content.Context;

import org.andresoviedo.android_3d_model_engine.model.Camera;
import org.andresoviedo.android_3d_model_engine.view.ModelSurfaceView;

import java.net.URI;
import java.util.EventObject;

import event.EventListener;

public class SceneLoader implements EventListener {

    public interface Callback {
        void onLoadComplete();
    }

    private final Camera camera = new Camera();
    private URI uri;
    private ModelSurfaceView view;

    public SceneLoader(Context context, int modelType, Callback callback) {
    }

    public void setUri(URI uri) {
        this.uri = uri;
    }

    public void setView(ModelSurfaceView view) {
        this.view = view;
    }

    public void init() {
    }

    public Camera getCamera() {
        return camera;
    }

    @Override
    public boolean onEvent(EventObject event) {
        return true;
    }
}
