/*
 * Sets up the Tangram engine: installs an image setter that sends URLs to YXTangramDraweeView,
 * registers that view class, initializes the response decorator, then enables TangramLog in debug
 * builds. The static initialized flag makes later calls return early.
 */
package app.tangram.init;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.tangram.domain.YXTangramDraweeView;
import com.netease.yanxuan.tangram.extend.dataparser.YxCellResolver;
import com.netease.yanxuan.tangram.extend.dataparser.ResponseParser2;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.util.IInnerImageSetter;

import app.config.AppEnvironment;
import app.tangram.support.TangramLog;

/**
 *
 * tangram初始化
 *
 */
public class TangramInitializer {
    /**
     * Read once, when the class loads.
     */
    public static final boolean isDebug = AppEnvironment.isDebugBuild();
    public static boolean initialized = false;

    public static void init() {
        if(initialized) {
            return;
        }

        Context application = AppContext.getContext();
        IInnerImageSetter imageSetter = new IInnerImageSetter() {
            @Override
            public <IMAGE extends ImageView> void doLoadImageUrl(@NonNull IMAGE view, @Nullable String url) {
                // Any other ImageView type receives no image.
                if (view instanceof YXTangramDraweeView) {
                    ((YXTangramDraweeView) view).setImageURI(url);
                }
            }
        };
        TangramBuilder.init(application, imageSetter, YXTangramDraweeView.class);
        ResponseParser2.initDecorator();

        // The flag is set only after the init steps return, so an exception above leaves it false
        // and a later call retries.
        initialized = true;
        TangramLog.enabled = isDebug;
    }


}
