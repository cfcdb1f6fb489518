/*
 * Adapts Fresco's RequestListener to the smaller ImageUriListener. Start, success and failure
 * forward the request's source Uri and id, cancellation forwards the Uri of the stored
 * ImageRequest, and every producer-level callback does nothing. The stored ImageRequest and a
 * request id set from outside let a dispatcher match events to this listener; the id field stays
 * null until setRequestId is called.
 */
package app.gallery;

import androidx.annotation.Nullable;

import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.Map;

public class UriRequestListener implements RequestListener {

    public ImageRequest imageRequest;
    public ImageUriListener uriListener;
    public String requestId;

    public UriRequestListener(ImageRequest imageRequest, ImageUriListener uriListener) {
        this.imageRequest = imageRequest;
        this.uriListener = uriListener;
    }

    @Override
    public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
        if (uriListener != null) {
            // The id passed in is forwarded but not stored; the field changes only through
            // setRequestId.
            uriListener.onFetchStart(request.getSourceUri(), requestId);
        }
    }

    @Override
    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
        if (uriListener != null) {
            uriListener.onFetchSuccess(request.getSourceUri(), requestId);
        }
    }

    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
        if (uriListener != null) {
            uriListener.onFetchFailure(request.getSourceUri(), requestId, throwable);
        }
    }

    @Override
    public void onRequestCancellation(String requestId) {
        if (uriListener != null) {
            // Cancellation carries no ImageRequest, so the Uri comes from the one given at
            // construction; imageRequest must be non-null whenever uriListener is set, or this
            // throws NullPointerException.
            uriListener.onFetchCancellation(imageRequest.getSourceUri(), requestId);
        }
    }

    @Override
    public boolean requiresExtraMap(String requestId) {
        // False tells the pipeline this listener needs no extra producer map for the request.
        return false;
    }

    @Override
    public void onProducerStart(String requestId, String producerName) {

    }

    @Override
    public void onProducerEvent(String requestId, String producerName, String eventName) {

    }

    @Override
    public void onProducerFinishWithSuccess(String requestId, String producerName, @Nullable Map<String, String> extraMap) {

    }

    @Override
    public void onProducerFinishWithFailure(String requestId, String producerName, Throwable t, @Nullable Map<String, String> extraMap) {

    }

    @Override
    public void onProducerFinishWithCancellation(String requestId, String producerName, @Nullable Map<String, String> extraMap) {

    }

    @Override
    public void onUltimateProducerReached(String requestId, String producerName, boolean successful) {

    }

    public ImageRequest getImageRequest() {
        return imageRequest;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
