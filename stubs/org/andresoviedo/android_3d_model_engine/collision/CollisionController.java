// Stand-in for the 3D model engine's collision controller (org.andresoviedo android-3D-model-engine, not served; a
// renderer is not rebuilt): takes touch events and passes none on, since nothing is drawn to hit.
package org.andresoviedo.android_3d_model_engine.collision;

import org.andresoviedo.android_3d_model_engine.services.SceneLoader;
import org.andresoviedo.android_3d_model_engine.view.ModelSurfaceView;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import event.EventListener;

public class CollisionController implements EventListener {

    private final List<EventListener> listeners = new ArrayList<>();

    public CollisionController(ModelSurfaceView view, SceneLoader scene) {
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onEvent(EventObject event) {
        return true;
    }
}
