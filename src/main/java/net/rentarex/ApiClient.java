/*
 * Declares blocking object and array fetches returning an ApiResponse, plus asynchronous variants
 * that report through a ResponseCallback.
 */
package net.rentarex;

public interface ApiClient {
	ApiResponse fetchArray(String url, String param, Class responseClass);

	ApiResponse fetchObject(String url, String param, Class responseClass);

	void fetchObjectAsync(String url, String param, Class responseClass, ResponseCallback callback);

	void fetchArrayAsync(String url, String param, Class responseClass, ResponseCallback callback);
}
