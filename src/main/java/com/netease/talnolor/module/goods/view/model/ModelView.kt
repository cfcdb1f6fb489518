/*
 * Shows a placeholder image and a percentage while a 3D model is downloaded, then renders the
 * extracted .obj in a ModelSurfaceView. onFinishInflate must run before load, because it creates
 * the binding and the SceneLoader and wires touch, collision and camera controllers to the surface
 * view. load collects the downloader's flow on a main-thread scope, and detaching the view cancels
 * that scope, which also cancels any running HTTP call.
 */
package com.netease.talnolor.module.goods.view.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.netease.yanxuan.databinding.ViewGoodDetailModelBinding
import event.EventListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.andresoviedo.android_3d_model_engine.camera.CameraController
import org.andresoviedo.android_3d_model_engine.collision.CollisionController
import org.andresoviedo.android_3d_model_engine.controller.TouchController
import org.andresoviedo.android_3d_model_engine.model.Camera
import org.andresoviedo.android_3d_model_engine.services.SceneLoader
import org.andresoviedo.android_3d_model_engine.view.ModelRenderer
import org.andresoviedo.android_3d_model_engine.view.ModelSurfaceView
import preview.ModelUrlStreamHandlerFactory
import preview.ModelUtils
import java.io.File
import java.net.URL
import java.util.EventObject

class ModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    companion object {

        /**
         * Runs once, when the class is first initialized, to install a process-wide URL stream
         * handler factory before any scene URI is opened.
         */
        init {
            URL.setURLStreamHandlerFactory(ModelUrlStreamHandlerFactory())
        }
    }

    /**
     * MainScope uses the main dispatcher, so the flow handlers in load may touch views directly
     * even though the download callbacks run on background threads.
     */
    private val scope = MainScope()
    private lateinit var binding: ViewGoodDetailModelBinding
    private lateinit var scene: SceneLoader

    /**
     * Each call starts a new collection in scope: the loading text shows e.g. 42% during download,
     * and on success the scene gets the .obj URI and is initialized. Any error from the flow,
     * including a missing .obj, is caught and shown as the failure text.
     */
    fun load(url: String, imageUri: String) {
        binding.placeholder.setImageURI(imageUri)
        ModelDownloader(url, File(context.cacheDir, "models"))
            .download()
            .onEach {
                when (it) {
                    is ModelDownloader.Status.Processing -> {
                        binding.loading.text = "${it.progress}%"
                    }
                    is ModelDownloader.Status.Succeed -> {
                        ModelUtils.clear(it.objFile.parentFile)
                        scene.setUri(it.objFile.toURI())
                        scene.init()
                    }
                }
            }
            .catch {
                binding.loading.text = "加载失败"
            }
            .launchIn(scope)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling the scope stops the flow collection, which triggers awaitClose in the
        // downloader and cancels its HTTP call.
        scope.cancel()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ModelUtils.initialize(context)
        binding = ViewGoodDetailModelBinding.bind(this)
        // Hiding the placeholder and the progress text is posted to a view so that it runs on the
        // UI thread whatever thread the loader calls back on.
        scene = SceneLoader(context, 0, SceneLoader.Callback {
            binding.placeholder.post {
                binding.placeholder.visibility = View.GONE
                binding.loading.visibility = View.GONE
            }
        })
        binding.modelSurfaceView.setModelRender(ModelRenderer(
            context,
            binding.modelSurfaceView,
            floatArrayOf(0F, 0F, 0F, 0F),
            scene
        ))
        val modelSurfaceView: ModelSurfaceView = binding.modelSurfaceView
        val touchController = TouchController()
        // The same listener is registered on the surface view and on the touch controller; on
        // SURFACE_CHANGED it gives the controller the new size and attaches it to the surface
        // view, and it always returns true.
        val resetLight = EventListener { event: EventObject? ->
            if (event is ModelRenderer.ViewEvent && event.code === ModelRenderer.ViewEvent.Code.SURFACE_CHANGED) {
                touchController.setSize(event.width, event.height)
                modelSurfaceView.setTouchController(touchController)
            }
            true
        }
        modelSurfaceView.addListener(resetLight)
        scene.setView(modelSurfaceView)
        touchController.addListener(resetLight)

        // The collision controller receives touch events and forwards its results to the scene,
        // while the scene and the camera controller also receive touch events directly.
        val collisionController = CollisionController(modelSurfaceView, scene)
        collisionController.addListener(scene)
        touchController.addListener(collisionController)

        // 触摸监听
        touchController.addListener(scene)

        // The camera controller listens both to the renderer and to touch input.
        val camera: Camera = scene.camera
        val cameraController = CameraController(camera)
        modelSurfaceView.modelRenderer.addListener(cameraController)
        touchController.addListener(cameraController)
    }
}
