/*
 * Turns a file-style Uri into a File for its path, and returns null for any other Uri.
 */
package app.uri.loader

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import request.Options
import util.firstPathSegment
import util.isAssetUri

class UriToFileLoader : Mapper<Uri, File?> {
  override fun map(data: Uri, options: Options): File? {
    if(!isValidFileUri(data)) {
      return null
    }
    // The path is non-null here, because a null path fails the '/' test in isValidFileUri.
    return File(data.path!!)
  }

  fun isValidFileUri(data: Uri): Boolean {
    // && binds tighter than ||, so a Uri with no scheme at all, such as "/a/b.jpg", can still
    // pass.
    return if(data.isAssetUri() || data.scheme != null && data.scheme != ContentResolver.SCHEME_FILE) {
      false
    } else {
      (data.path ?: "").contains('/') && data.firstPathSegment() != null
    }
  }
}
