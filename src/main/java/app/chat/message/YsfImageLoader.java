package app.chat.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

import app.image.fresco.FrescoUtil;

/**
 * The app's image loader that YsfManager hands to the customer service SDK: images go through
 * Fresco, as everywhere else in the app.
 */
public class YsfImageLoader implements UnicornImageLoader {
    public Context context;

    public YsfImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Only a bitmap already in one of Fresco's caches is returned; otherwise null, and the SDK
     * loads it through loadImage.
     */
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        return FrescoUtil.getBitmapFromAnyCache(Uri.parse(uri));
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        if (TextUtils.isEmpty(uri)) {
            if (listener != null) {
                listener.onLoadFailed(new IllegalArgumentException("empty uri"));
            }
            return;
        }
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri));
        if (width > 0 && height > 0) {
            builder.setResizeOptions(new ResizeOptions(width, height));
        }
        ImageRequest request = builder.build();
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, context);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                if (listener != null) {
                    // Fresco recycles its bitmap once the data source closes, so the SDK gets a copy.
                    listener.onLoadComplete(bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false));
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                if (listener != null) {
                    listener.onLoadFailed(dataSource.getFailureCause());
                }
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
