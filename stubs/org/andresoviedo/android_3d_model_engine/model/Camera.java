// Stand-in for the 3D model engine's camera (org.andresoviedo android-3D-model-engine, not served; a renderer is not
// rebuilt): the scene's point of view, which nothing draws here.
package org.andresoviedo.android_3d_model_engine.model;

public class Camera {
}
