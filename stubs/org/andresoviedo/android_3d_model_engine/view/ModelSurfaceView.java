// Stand-in for the 3D model engine's GL surface (org.andresoviedo android-3D-model-engine, not served; a renderer is not
// rebuilt): a plain view that draws nothing and reports its size to the renderer's listeners.
package org.andresoviedo.android_3d_model_engine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.andresoviedo.android_3d_model_engine.controller.TouchController;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import event.EventListener;

public class ModelSurfaceView extends View {

    private final List<EventListener> listeners = new ArrayList<>();
    private ModelRenderer modelRenderer;
    private TouchController touchController;

    public ModelSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setModelRender(ModelRenderer renderer) {
        this.modelRenderer = renderer;
    }

    public ModelRenderer getModelRenderer() {
        return modelRenderer;
    }

    /**
     * The controller is only stored and no touch reaches it, unlike the engine's surface, which
     * hands each touch event on to its touch controller.
     */
    public void setTouchController(TouchController touchController) {
        this.touchController = touchController;
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fire(new ModelRenderer.ViewEvent(this, ModelRenderer.ViewEvent.Code.SURFACE_CHANGED, w, h));
    }

    void fire(EventObject event) {
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onEvent(event);
        }
        if (modelRenderer != null) {
            modelRenderer.fire(event);
        }
    }
}
