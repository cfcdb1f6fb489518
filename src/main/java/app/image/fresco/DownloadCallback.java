/*
 * Maps the ImageUriListener fetch events onto shorter callback names: each onFetch* default passes
 * the same uri and request id to its counterpart. Implementers only have to write onSuccess,
 * onFailure and onCancel, while onStart and onProgress do nothing unless overridden.
 */
package app.image.fresco;

import android.net.Uri;

import app.gallery.ImageUriListener;

/**
 * Prefetch result of one image uri, with the pipeline request id. Start and progress are optional.
 */
public interface DownloadCallback extends ImageUriListener {

    default void onStart(Uri uri, String requestId) {
    }

    default void onProgress(Uri uri, String requestId) {
    }

    void onSuccess(Uri uri, String requestId);

    void onFailure(Uri uri, String requestId, Throwable throwable);

    void onCancel(Uri uri, String requestId);

    @Override
    default void onFetchStart(Uri uri, String requestId) {
        onStart(uri, requestId);
    }

    @Override
    default void onFetchSuccess(Uri uri, String requestId) {
        onSuccess(uri, requestId);
    }

    @Override
    default void onFetchCancellation(Uri uri, String requestId) {
        onCancel(uri, requestId);
    }

    @Override
    default void onFetchFailure(Uri uri, String requestId, Throwable throwable) {
        // The throwable is passed through unchanged, so the implementer sees the pipeline's own
        // failure cause.
        onFailure(uri, requestId, throwable);
    }
}
