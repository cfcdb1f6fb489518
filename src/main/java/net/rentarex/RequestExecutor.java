/*
 * Runs ApiClient fetches off the main thread and hands each result back on the Android main
 * thread. Each request is wrapped in a RequestTask and submitted to one shared single-thread
 * executor, so requests run one at a time in submission order. Each task calls the client's
 * blocking fetchArray or fetchObject and posts the result to a Handler bound to the main looper.
 */
package net.rentarex;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestExecutor {
	/**
	 * With a single worker thread, a slow request delays every request queued after it.
	 */
	public static ExecutorService executor = Executors.newSingleThreadExecutor();
	public static Handler mainHandler = new Handler(Looper.getMainLooper());

	public static Handler getMainHandler() {
		return mainHandler;
	}

	public static class RequestTask implements Runnable {
		public ApiClient apiClient;
		public String url;
		public Class responseClass;
		public boolean isArray;
		public ResponseCallback callback;
		public String param;

		public RequestTask(ApiClient apiClient, String url, String param, Class responseClass, boolean isArray,
				ResponseCallback callback) {
			super();
			this.apiClient = apiClient;
			this.url = url;
			this.responseClass = responseClass;
			this.isArray = isArray;
			this.callback = callback;
			this.param = param;
		}

		@Override
		public void run() {
			final ApiResponse result;
			// isArray chooses between the client's list and single-object parsing; the same client
			// instance that enqueued the task does the work.
			if (isArray) {
				result = apiClient.fetchArray(url, param, responseClass);
			} else {
				result = apiClient.fetchObject(url, param, responseClass);
			}
			// Without a callback the result is still computed but then dropped.
			if (callback != null) {
				// deliver the result on the main thread
				getMainHandler().post(new Runnable() {

					@Override
					public void run() {
						callback.onResponse2(result);
					}
				});
			}
		}
	}

	public static void enqueueRequest(ApiClient apiClient, String url, Class responseClass, boolean isArray,
			ResponseCallback callback) {
		// Behaves like enqueueRequestWithParam with a null param.
		RequestTask task = new RequestTask(apiClient, url, null, responseClass, isArray, callback);
		executor.execute(task);
	}

	public static void enqueueRequestWithParam(ApiClient apiClient, String url, String param, Class responseClass,
			boolean isArray, ResponseCallback callback) {
		RequestTask task = new RequestTask(apiClient, url, param, responseClass, isArray, callback);
		executor.execute(task);
	}
}
