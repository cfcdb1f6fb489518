/*
 * Callback contract for a fetch outcome: a cache key on success, or the exception on failure.
 */
package app.gallery;

public interface FetchCallback {

    void onSuccess(String cacheKey);

    void onFailure(Exception e);
}
