/*
 * Lets a resolver claim a Uri and then map it to another Uri.
 */
package app.image2;

import android.net.Uri;

/**
 * Uri解析器，根据传入的Uri重定向到需要加载的Url
 */

public interface UriResolver {
    boolean canResolve(Uri uri);

    Uri resolve(Uri uri);
}
