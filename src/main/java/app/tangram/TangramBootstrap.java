/*
 * Initializes the Tangram layout library once per process with an image loader and the app's debug
 * setting.
 */
package app.tangram;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.talnolor.tangram.domain.YXTangramDraweeView;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.util.IInnerImageSetter;

import app.tangram.parser.IndexDataLoader;
import app.tangram.parser.TangramCellResolver;
import app.userconfig.ServerEnvironment;
import com.netease.yanxuan.application.AppContext;
import tangram.util.TangramDebugLog;

/**
 * init tangram once
 *
 */
public class TangramBootstrap {
    /**
     * Read once when the class loads, from ServerEnvironment.isDebug().
     */
    public static final boolean enableDebug = ServerEnvironment.isDebug();
    public static boolean initialized = false;

    public static void initTangram() {
        if (initialized) {
            return;
        }
        Context context = AppContext.getContext();
        TangramBuilder.init(context, new IInnerImageSetter() {
            @Override
            public <IMAGE extends ImageView> void doLoadImageUrl(@NonNull IMAGE imageView, @Nullable String url) {
                // Only a YXTangramDraweeView receives the URL; other ImageView types are left
                // without an image.
                if (imageView instanceof YXTangramDraweeView) {
                    ((YXTangramDraweeView) imageView).setImageURI(url);
                }
            }
        }, YXTangramDraweeView.class);

        IndexDataLoader.ensureDecorator();

        // Set after the builder and decorator setup, so a throw there leaves the flag false and a
        // later call tries again.
        initialized = true;

        TangramDebugLog.enabled = enableDebug;
    }
}
