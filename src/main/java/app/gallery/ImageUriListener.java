/*
 * Callback contract for image fetch lifecycle events; each gets the source Uri and request id, and
 * failure also gets the Throwable.
 */
package app.gallery;

import android.net.Uri;

public interface ImageUriListener {
    void onFetchStart(Uri uri, String requestId);
    void onFetchSuccess(Uri uri, String requestId);
    void onFetchCancellation(Uri uri, String requestId);
    void onFetchFailure(Uri uri, String requestId, Throwable throwable);
}
