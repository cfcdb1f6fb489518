/*
 * Uploads files to NOS storage, using one single-use token from a locally persisted pool for each
 * upload. The pool is read from the cache at construction. Whenever it holds ten or fewer tokens,
 * a batch of thirty is requested, and the fetching flag keeps only one request outstanding until
 * addTokens or cancelAll clears it. Uploads that find the pool empty wait in pendings and are
 * started by addTokens, or failed with code 408 if an empty batch arrives. An upload resumes from
 * a saved context and its token when the cache holds them, and CallbackWrapper saves or clears
 * that resume state as results come in.
 */
package com.qiyukf.basesdk.net.http.upload;

import android.text.TextUtils;

import com.qiyukf.basesdk.BaseSdk;
import com.qiyukf.basesdk.net.http.upload.model.CallRet;
import com.qiyukf.basesdk.net.http.upload.model.Callback;
import com.qiyukf.basesdk.net.http.upload.model.NosToken;
import com.qiyukf.basesdk.net.http.upload.model.WanNOSObject;
import com.qiyukf.basesdk.net.http.upload.protocol.NosUploadConf;
import com.qiyukf.basesdk.net.http.upload.util.LBSStorage;
import com.qiyukf.basesdk.net.http.upload.wrapper2.NosUploadExecutor;
import com.qiyukf.basesdk.net.http.upload.wrapper2.UploadTask;
import com.qiyukf.basesdk.net.http.util.NosUtil;
import com.qiyukf.basesdk.utils.string.StringUtil;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 附件上传
 */

public class NosUploadManager {

	public static final String TAG = "NosUploadManager";

	/**
	 * Batch size of each token request; the pool is refilled once it drops to BATCH_SIZE / 3 = 10
	 * tokens or fewer.
	 */
	public static final int BATCH_SIZE = 30;
	public static NosUploadConf conf;

	public UploadCache cache;
	public Set<UploadRunnable> pendings;
	public List<NosToken> tokens;
	public AtomicBoolean fetching = new AtomicBoolean(false);

	public static NosUploadConf getConf() {
		if (conf == null) {
			conf = new NosUploadConf();
		}
		return conf;
	}

	public static final NosUploadManager getInstance() {
		return InstanceHolder.instance;
	}

	/**
	 * cache must exist before loadTokens, which reads the persisted token list from it.
	 */
	private NosUploadManager() {
		cache = new UploadCache();
		loadTokens();
		pendings = new HashSet<>();
	}

	private void loadTokens() {
		tokens = NosToken.load(cache.queryTokens());
		checkTokenSize();
	}

	private void checkTokenSize() {
		if (tokens.size() <= (BATCH_SIZE / 3)) {
			fetchTokens();
		}
	}

	private void fetchTokens() {
		// compareAndSet lets only the first caller send a request; later calls do nothing until
		// addTokens or cancelAll resets the flag.
		if (fetching.compareAndSet(false, true)) {
			BaseSdk.fetchTokens(BATCH_SIZE);
		}
	}

	public void addTokens(List<NosToken> tokens) {
		fetching.set(false);

		// An empty batch counts as a failed fetch, and waiting uploads are failed only if the pool
		// is empty too.
		if (tokens.size() == 0) {
			onGetNosTokenFailed();
			return;
		}

		synchronized (this.tokens) {
			this.tokens.addAll(tokens);
			saveTokens();
		}

		synchronized (pendings) {
			// A fresh iterator is taken each pass; each upload is started before removal, and if
			// tokens run out the rest stay pending and another batch is requested.
			while (pendings.size() > 0) {
				Iterator<UploadRunnable> iterator = pendings.iterator();
				UploadRunnable runnable = iterator.next();
				runnable.token = pickToken();
				if (runnable.token == null) {
					fetchTokens();
					break;
				}
				runnable.run();
				iterator.remove();
			}
		}
	}

	private void onGetNosTokenFailed() {
		if (tokens.size() == 0 && pendings.size() > 0) {
			synchronized (pendings) {
				for (UploadRunnable runnable : pendings) {
					if (runnable.callback != null) {
						// Waiting uploads get code 408 with a null message and are dropped without
						// running.
						runnable.callback.onFailure(runnable.key, 408, null);
					}
				}
				pendings.clear();
			}
		}
	}

	private NosToken pickToken() {
		// With exactly ten tokens, this call requests a new batch and still returns one token.
		checkTokenSize();
		synchronized (tokens) {
			if (tokens.size() > 0) {
				// Takes the last token and stores the shrunken pool, so the taken token is gone
				// from the persisted copy too.
				NosToken token = tokens.remove(tokens.size() - 1);
				saveTokens();
				return token;
			}
		}
		return null;
	}

	private void saveTokens() {
		cache.saveTokens(NosToken.save(tokens));
	}

	public void refreshTokens() {
		synchronized (tokens) {
			tokens.clear();
			saveTokens();
		}
		fetchTokens();
	}

	/**
	 * Pending uploads are dropped without callbacks; resetting fetching lets the next low-pool
	 * check request tokens again.
	 */
	public void cancelAll() {
		synchronized (pendings) {
			pendings.clear();
		}
		fetching.set(false);
		NosUploadExecutor.shutdown();
	}

	/**
	 * A runnable still waiting for a token is only removed, with no callback; one already started
	 * has its task cancelled.
	 */
	public void abort(Runnable runnable) {
		synchronized (pendings) {
			if (pendings.contains(runnable)) {
				pendings.remove(runnable);
				return;
			}
		}
		if (runnable instanceof UploadRunnable) {
			((UploadRunnable) runnable).abort();
		}
	}

	public class UploadRunnable implements Runnable {
		public String path;
		public String md5;
		public Object key;
		public UploadCallback callback;

		public UploadTask task;
		public NosToken token;

		public UploadRunnable(String path, String md5, Object key, UploadCallback callback) {
			this.path = path;
			this.md5 = md5;
			this.key = key;
			this.callback = callback;
		}

		public void abort() {
			if (task != null) {
				task.cancel();
			}
		}

		@Override
		public void run() {
			// A saved context means an earlier upload of this path stopped partway, so the token
			// stored with it replaces the picked one and the upload resumes into the same bucket
			// and object name.
			String context = cache.queryFileContext(path);
			if (!TextUtils.isEmpty(context)) {
				NosToken token = cache.queryBreakUploadToken(path);
				if (token != null) {
					this.token = token;
				}
			}

			WanNOSObject object = new WanNOSObject(this.token.getToken(), this.token.getBucket(), this.token.getObjectName(), md5, null);
			object.setContentType(StringUtil.getMimeType(path));
			try {
				// The wrapper gets this.token, which is the resume token when one was found, so
				// the saved state and result URL match the object being uploaded.
				task = NosUploadExecutor.upload(BaseSdk.getContext(), new File(path), key, context, object, new CallbackWrapper(path, token, callback));
			} catch (Exception e) {
				// Exceptions thrown while starting the upload reach the caller as code 1000.
				if (callback != null) {
					callback.onFailure(key, 1000, "exception: " + e.getMessage());
				}
			}
		}
	}

	public class CallbackWrapper implements Callback {
		public String path;
		public NosToken token;
		public UploadCallback callback;

		public CallbackWrapper(String path, NosToken token, UploadCallback callback) {
			this.path = path;
			this.token = token;
			this.callback = callback;
		}

		@Override
		public void onProcess(Object key, long uploaded, long total) {
			if (callback != null) {
				callback.onProgress(key, uploaded, total);
			}
		}

		@Override
		public void onSuccess(CallRet ret) {
			cache.removeFileContext(path);
			cache.removeBreakUploadToken(path);
			if (callback != null) {
				callback.onSuccess(ret.getFileParam(), NosUtil.makeUrl(token));
			}
		}

		@Override
		public void onFailure(CallRet ret) {
			if (callback != null) {
				callback.onFailure(ret.getFileParam(), ret.getHttpCode(), ret.getResponse());
			}
			// A 403 discards the whole token pool and this path's resume state; any other failure
			// keeps the resume state and only clears the stored LBS IP.
			if (ret.getHttpCode() == 403) {
				getInstance().refreshTokens();
				cache.removeFileContext(path);
				cache.removeBreakUploadToken(path);
			} else {
				LBSStorage.clearLbsIP(BaseSdk.getContext());
			}
		}

		@Override
		public void onCanceled(CallRet ret) {
			if (callback != null) {
				callback.onCanceled(ret.getFileParam());
			}
		}

		@Override
		public void onUploadContextCreate(Object key, String objectName, String uploadContext) {
			// Storing the context with its token lets a later run for the same path resume instead
			// of starting over.
			cache.saveFileContext(path, uploadContext);
			cache.saveBreakUploadToken(path, token);
		}
	}

	/**
	 * Starts at once if a token is available, otherwise queues until addTokens supplies one; the
	 * returned runnable can be passed to abort.
	 */
	public UploadRunnable upload(String path, String md5, Object key, UploadCallback callback) {
		UploadRunnable uploadRunnable = new UploadRunnable(path, md5, key, callback);
		NosToken token = pickToken();
		if (token == null) {
			synchronized (pendings) {
				pendings.add(uploadRunnable);
			}
		} else {
			uploadRunnable.token = token;
			uploadRunnable.run();
		}
		return uploadRunnable;
	}

	/**
	 * The holder class is initialised, and the manager built, on the first getInstance call.
	 */
	public static class InstanceHolder {
		public static NosUploadManager instance = new NosUploadManager();
	}
}
