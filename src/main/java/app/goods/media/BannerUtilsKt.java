package app.goods.media;

import com.netease.talnolor.module.goods.model.Banner;
import com.netease.talnolor.module.goods.model.ImageBanner;
import com.netease.talnolor.module.goods.model.VideoBanner;

import kotlin.NoWhenBranchMatchedException;

/**
 * Every Banner is treated as either a VideoBanner or an ImageBanner; any other subtype throws
 * NoWhenBranchMatchedException.
 */
public final class BannerUtilsKt {

    /**
     * Video banners have no anchor name, and a null image anchor name also becomes "".
     */
    public static final String anchorNameOf(Banner $this$anchorName) {
        String str = "";
        if ($this$anchorName instanceof VideoBanner) {
            return str;
        }
        if (!($this$anchorName instanceof ImageBanner)) {
            throw new NoWhenBranchMatchedException();
        }
        String str2 = ((ImageBanner) $this$anchorName).anchorName;
        if (str2 != null) {
            str = str2;
        }
        return str;
    }

    /**
     * Video banners always report anchor type 0.
     */
    public static final int anchorTypeOf(Banner $this$anchorType) {
        if ($this$anchorType instanceof VideoBanner) {
            return 0;
        }
        if ($this$anchorType instanceof ImageBanner) {
            return ((ImageBanner) $this$anchorType).anchorType;
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final String getAnchorName(Banner banner) {
        return anchorNameOf(banner);
    }

    public static final int getAnchorType(Banner banner) {
        return anchorTypeOf(banner);
    }
}
