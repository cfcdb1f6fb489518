package com.netease.yanxuan.module.home.newrecommend.view

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.app.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.gallery.ImageHelper
import app.lifecycle.ActivityTrackers
import kotlinx.coroutines.launch

object GetDrawableFromFrescoUtil {

    // Loads the image in the current activity's lifecycle scope; a null uri yields a null drawable.
    fun getDrawable(uri: String?,action: (Drawable?) -> Unit) {
        uri?.apply {
            // This return leaves getDrawable itself, skipping the elvis fallback, so the action is
            // never called, not even with null.
            val activity = ActivityTrackers.getResumedActivity() ?: return
            if(activity !is ComponentActivity){
                return
            }
            activity.lifecycleScope.launch {
                val bitmap = ImageHelper.getBitmap(this@apply)
                // Resources come from the activity captured before loading.
                val drawable = BitmapDrawable(activity.resources,bitmap)
                action.invoke(drawable)
            }
        } ?: action.invoke(null)
    }
}
