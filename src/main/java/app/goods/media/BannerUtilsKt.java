/*
 * Reads a Banner's anchor name and anchor type. A VideoBanner gives "" and 0, and an ImageBanner
 * gives its own fields, with a null name returned as "". Any other subtype, including a null
 * banner, throws NoWhenBranchMatchedException. getAnchorName and getAnchorType only forward to
 * these two readers.
 */
package app.goods.media;

import com.netease.talnolor.module.goods.model.Banner;
import com.netease.talnolor.module.goods.model.ImageBanner;
import com.netease.talnolor.module.goods.model.VideoBanner;

import kotlin.NoWhenBranchMatchedException;

public final class BannerUtilsKt {

    public static final String anchorNameOf(Banner banner) {
        String anchorName = "";
        if (banner instanceof VideoBanner) {
            return anchorName;
        }
        if (!(banner instanceof ImageBanner)) {
            throw new NoWhenBranchMatchedException();
        }
        String imageAnchorName = ((ImageBanner) banner).anchorName;
        if (imageAnchorName != null) {
            anchorName = imageAnchorName;
        }
        return anchorName;
    }

    public static final int anchorTypeOf(Banner banner) {
        if (banner instanceof VideoBanner) {
            return 0;
        }
        if (banner instanceof ImageBanner) {
            return ((ImageBanner) banner).anchorType;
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
