/*
 * Starts Fresco prefetches for one image url or for a pair of urls and reports the outcome through
 * UploadCallback. A single url reports type 2 and a pair reports type 1, with result 1 for success
 * and 2 for failure. A url already in Fresco's cache counts as loaded at once and sends no
 * request. For a pair, the static flag array records which of the two images are loaded. Each pair
 * call resets slots 0 and 1 from the cache, and each load's success handler sets its own slot and
 * then checks both.
 */
package app.pay.complete;

import android.net.Uri;
import android.text.TextUtils;

import app.image.fresco.DownloadCallback;
import app.image.fresco.FrescoUtil;

public class ImageUploader {

    // slots 0 and 1 are set once the first and second image of a pair are loaded
    public static boolean[] uploadedFlags = new boolean[3];

    public static boolean[] getUploadedFlags() {
        return uploadedFlags;
    }

    public static boolean isUploadComplete() {
        return areFirstTwoUploaded();
    }

    public static boolean areFirstTwoUploaded() {
        return uploadedFlags[0] && uploadedFlags[1];
    }

    /**
     * An empty url fails and a cached url succeeds straight away; otherwise the image is
     * prefetched to disk and the callback gets the outcome. Start and cancel events send nothing,
     * so a cancelled prefetch reports no result at all.
     */
    public static void uploadSingle(String url, UploadCallback callback) {
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onResult(2, 2);
            }
            return;
        }
        if (FrescoUtil.isCachedUrl(url)) {
            if (callback != null) {
                callback.onResult(2, 1);
            }
            return;
        }
        // A null callback does not stop the prefetch; the download still runs, and only the report
        // is skipped.
        FrescoUtil.prefetchToDiskWithListener(url, new DownloadCallback() {
            @Override
            public void onFailure(Uri uri, String result, Throwable throwable) {
                if (callback != null) {
                    callback.onResult(2, 2);
                }
            }

            @Override
            public void onStart(Uri uri, String result) {

            }

            @Override
            public void onSuccess(Uri uri, String result) {
                if (callback != null) {
                    callback.onResult(2, 1);
                }
            }

            @Override
            public void onCancel(Uri uri, String result) {

            }
        });
    }

    /**
     * If either url is empty the pair fails. A cached url counts as loaded and is not loaded again,
     * so if both are cached the pair succeeds at once.
     */
    public static void uploadPair(String firstPicUrl, String secondPicUrl, UploadCallback callback) {
        if (TextUtils.isEmpty(firstPicUrl) || TextUtils.isEmpty(secondPicUrl)) {
            if (callback != null) {
                callback.onResult(1, 2);
            }
            return;
        }
        // Example: if the first url is cached and the second is not, the flags are true and false.
        // The pair is not complete, so only the second load starts below. Its success sets slot 1
        // and then reports success.
        getUploadedFlags()[0] = FrescoUtil.isCachedUrl(firstPicUrl);
        getUploadedFlags()[1] = FrescoUtil.isCachedUrl(secondPicUrl);
        if (isUploadComplete()) {
            if (callback != null) {
                callback.onResult(1, 1);
            }
            return;
        }
        if (!getUploadedFlags()[0]) {
            // A failed load reports failure for the whole pair at once, even when the other image
            // has already loaded.
            FrescoUtil.prefetchBitmapWithListener(firstPicUrl, new DownloadCallback() {
                @Override
                public void onFailure(Uri uri, String result, Throwable throwable) {
                    if (callback != null) {
                        callback.onResult(1, 2);
                    }
                }

                @Override
                public void onStart(Uri uri, String result) {

                }

                @Override
                public void onSuccess(Uri uri, String result) {
                    // Success needs both flags set, so only the load that finishes second sends the
                    // success callback. The flags are set from the cache when each pair starts.
                    getUploadedFlags()[0] = true;
                    if (isUploadComplete()) {
                        if (callback != null) {
                            callback.onResult(1, 1);
                        }
                    }
                }

                @Override
                public void onCancel(Uri uri, String result) {

                }
            });
        }
        if (!getUploadedFlags()[1]) {
            FrescoUtil.prefetchBitmapWithListener(secondPicUrl, new DownloadCallback() {
                @Override
                public void onFailure(Uri uri, String result, Throwable throwable) {
                    if (callback != null) {
                        callback.onResult(1, 2);
                    }
                }

                @Override
                public void onStart(Uri uri, String result) {

                }

                @Override
                public void onSuccess(Uri uri, String result) {
                    getUploadedFlags()[1] = true;
                    if (isUploadComplete()) {
                        if (callback != null) {
                            callback.onResult(1, 1);
                        }
                    }
                }

                @Override
                public void onCancel(Uri uri, String result) {

                }
            });
        }
    }
}
