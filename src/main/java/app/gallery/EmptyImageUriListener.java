/*
 * No-op ImageUriListener in which each of the four fetch callbacks has an empty body, for places
 * that require a listener but need no reaction.
 */
package app.gallery;

import android.net.Uri;

public class EmptyImageUriListener implements ImageUriListener {
    @Override
    public void onFetchStart(Uri uri, String requestId) {

    }

    @Override
    public void onFetchSuccess(Uri uri, String requestId) {

    }

    @Override
    public void onFetchCancellation(Uri uri, String requestId) {

    }

    @Override
    public void onFetchFailure(Uri uri, String requestId, Throwable throwable) {

    }
}
