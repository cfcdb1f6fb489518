// Stand-in for the 3D model engine's renderer (org.andresoviedo android-3D-model-engine, not served; a renderer is not
// rebuilt): it draws nothing and passes its view's events on to its listeners.
package org.andresoviedo.android_3d_model_engine.view;

import android.content.Context;

import org.andresoviedo.android_3d_model_engine.services.SceneLoader;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import event.EventListener;

public class ModelRenderer {

    private final List<EventListener> listeners = new ArrayList<>();

    /**
     * The constructor keeps none of its arguments, so the background color and scene are never
     * drawn, unlike the engine's renderer, which clears to that color and draws the scene.
     */
    public ModelRenderer(Context context, ModelSurfaceView view, float[] backgroundColor, SceneLoader scene) {
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    void fire(EventObject event) {
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onEvent(event);
        }
    }

    public static class ViewEvent extends EventObject {

        public enum Code {SURFACE_CREATED, SURFACE_CHANGED}

        private final Code code;
        private final int width;
        private final int height;

        public ViewEvent(Object source, Code code, int width, int height) {
            super(source);
            this.code = code;
            this.width = width;
            this.height = height;
        }

        public Code getCode() {
            return code;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
