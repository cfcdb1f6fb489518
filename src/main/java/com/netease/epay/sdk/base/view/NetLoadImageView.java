/*
 * setImageUrl records the newest url and shows the default image. It then downloads on a
 * background thread with the shared HTTP client, decodes the result and applies it on the main
 * thread. The bitmap is set only if the url is still the newest, so a view that was reused for
 * another url keeps the newer image.
 */
package com.netease.epay.sdk.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.netease.epay.sdk.base.network.HttpClientManager;
import com.netease.epay.sdk.base.util.BackgroundDispatcher;
import com.netease.epay.sdk.base.util.UIDispatcher;

import okhttp3.Request;
import okhttp3.Response;

/**
 * An icon loaded from its url, showing the default image until (and unless) it arrives.
 */
public class NetLoadImageView extends ImageView {
    private int defaultRes;
    private String url;

    public NetLoadImageView(Context context) {
        super(context);
    }

    public NetLoadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetLoadImageView defaultRes(int resId) {
        defaultRes = resId;
        return this;
    }

    public void setImageUrl(final String imageUrl) {
        url = imageUrl;
        // 0 means no default, and the current image stays.
        if (defaultRes != 0) {
            setImageResource(defaultRes);
        }
        // An empty url still replaces the stored one, so a download still running for an earlier
        // url is not applied.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        BackgroundDispatcher.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // try-with-resources closes the response and its body stream on every path.
                try (Response response = HttpClientManager.getClient().newCall(new Request.Builder().url(imageUrl).build()).execute()) {
                    // A failed status or a missing body leaves the default image.
                    if (!response.isSuccessful() || response.body() == null) {
                        return;
                    }
                    // decodeStream gives null when the bytes are not an image, and the check below
                    // then skips it.
                    final Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    UIDispatcher.runOnUiThread(null, new Runnable() {
                        @Override
                        public void run() {
                            if (bitmap != null && imageUrl.equals(url)) {
                                setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Network and decode failures are only printed, and the default image stays.
                    e.printStackTrace();
                }
            }
        });
    }
}
