/*
 * Turns a drawable resource id into an android.resource URI under the app's own package name. It
 * returns null when the id does not resolve.
 */
package app.uri.loader

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.core.net.toUri
import request.Options

class ResourceIdUriLoader : Mapper<Int, Uri?> {
  override fun map(@DrawableRes data: Int, options: Options): Uri? {
    if (!resourceExists(data, options.context)) {
      return null
    }
    return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${options.context.packageName}/$data".toUri()
  }

  fun resourceExists(@DrawableRes resId: Int, context: Context): Boolean {
    return try {
      // getResourceEntryName throws Resources.NotFoundException for an unknown id, so the catch
      // reports that as false.
      context.resources.getResourceEntryName(resId) != null
    } catch (e: Resources.NotFoundException) {
      false
    }
  }
}
