/*
 * Parses a string into a Uri, with no validation and no null result.
 */
package app.uri.loader

import android.net.Uri
import androidx.core.net.toUri
import request.Options

class StringUriLoader : Mapper<String, Uri> {
  override fun map(data: String, options: Options): Uri {
    return data.toUri()
  }
}
