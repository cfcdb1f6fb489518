// Stand-in for the 3D model engine's camera controller (org.andresoviedo android-3D-model-engine, not served; a renderer
// is not rebuilt): listens to the renderer and the touches, and moves no camera since nothing is drawn.
package org.andresoviedo.android_3d_model_engine.camera;

import org.andresoviedo.android_3d_model_engine.model.Camera;

import java.util.EventObject;

import event.EventListener;

public class CameraController implements EventListener {

    public CameraController(Camera camera) {
    }

    @Override
    public boolean onEvent(EventObject event) {
        return true;
    }
}
