/*
 * Callback receiving the Banner that was just selected.
 */
package app.goods.media;

import com.netease.talnolor.module.goods.model.Banner;

public interface BannerSelectListener {

    void onBannerSelected(Banner selectedBanner);

}
