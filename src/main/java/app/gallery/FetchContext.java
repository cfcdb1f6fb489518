/*
 * Plain holder whose public mutable fields bundle a fetch callback, a Fresco network fetcher and a
 * cache-error listener; it has no logic.
 */
package app.gallery;

import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.FetchState;

public class FetchContext {
    public FetchCallback fetchCallback;
    public BaseNetworkFetcher<FetchState> networkFetcher;
    public CacheErrorListener cacheErrorListener;

}
