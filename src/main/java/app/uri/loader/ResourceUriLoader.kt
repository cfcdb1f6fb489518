/*
 * Rewrites an android.resource URI that names a resource by type and name into one that names it
 * by numeric id. The package in the authority supplies the resources used for the lookup.
 */
package app.uri.loader

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import request.Options

class ResourceUriLoader : Mapper<Uri, Uri?> {
  override fun map(data: Uri, options: Options): Uri? {
    // Any other scheme, a blank authority, or a path that is not exactly two segments gives null.
    if (!isValidResourceUri(data)) {
      return null
    }
    val authority = data.authority ?: ""
    // getResourcesForApplication throws PackageManager.NameNotFoundException when no installed
    // package matches the authority.
    val resources = options.context.packageManager.getResourcesForApplication(authority)
    // path segments are <type>/<name>
    val id = with(data.pathSegments) {
      resources.getIdentifier(get(1), get(0), authority)
    }
    // getIdentifier returns 0 when no resource has that name, and check then throws
    // IllegalStateException.
    check(id != 0) { "Invalid android.resource URI: $data" }
    return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id".toUri()
  }

  fun isValidResourceUri(data: Uri): Boolean {
    return data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
        !data.authority.isNullOrBlank() && data.pathSegments.size == 2
  }
}
