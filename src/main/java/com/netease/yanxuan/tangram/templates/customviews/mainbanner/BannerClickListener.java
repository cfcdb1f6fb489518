/*
 * Click handler for one banner page: it opens the page's schemeUrl through SchemeRouter with the
 * adapter's context, then reports the page's SCM extra if it has one.
 */
package com.netease.yanxuan.tangram.templates.customviews.mainbanner;

import android.text.TextUtils;
import android.view.View;

import com.netease.talnolor.httptask.home.recommend.IndexFocusVO;

import app.aspect.core.AntiFastClick;
import router.SchemeRouter;
import app.scm.ScmTracker;

public class BannerClickListener implements View.OnClickListener {
    private final TangramHomeBanner3Holder.BannerAdapter2 bannerAdapter;
    private final IndexFocusVO vo;

    public BannerClickListener(TangramHomeBanner3Holder.BannerAdapter2 bannerAdapter, IndexFocusVO vo) {
        this.bannerAdapter = bannerAdapter;
        this.vo = vo;
    }

    @AntiFastClick
    @Override
    public void onClick(View v) {
        // A page without a scheme URL does nothing on tap and sends no tracking event.
        if (TextUtils.isEmpty(vo.schemeUrl)) {
            return;
        }
        SchemeRouter.route(bannerAdapter.context, vo.schemeUrl);
        if (vo.getNesScmExtra() != null) {
            // The second argument is false here, while the holder passes true when a page is
            // shown.
            ScmTracker.trackScmEvent(vo.getNesScmExtra(), false);
        }

    }
}
