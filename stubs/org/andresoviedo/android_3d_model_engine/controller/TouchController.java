// Stand-in for the 3D model engine's touch controller (org.andresoviedo android-3D-model-engine, not served; a renderer
// is not rebuilt): keeps the surface size and its listeners; no gesture reaches the scene.
package org.andresoviedo.android_3d_model_engine.controller;

import java.util.ArrayList;
import java.util.List;

import event.EventListener;

public class TouchController {

    private final List<EventListener> listeners = new ArrayList<>();
    private int width;
    private int height;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }
}
