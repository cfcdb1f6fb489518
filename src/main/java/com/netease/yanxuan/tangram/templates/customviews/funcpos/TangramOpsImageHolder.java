/*
 * Binds a full-screen-width operations image whose height follows the source image's aspect ratio.
 * Binding the same model instance twice is skipped. A new model with a usable size loads the
 * image, reports an exposure and a frequency record. A tap routes to the model's scheme and tracks
 * the click.
 */
package com.netease.yanxuan.tangram.templates.customviews.funcpos;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.libs.neimodel.ScmExtra;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.activitydlg.InfoReportManager;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.TBaseGifHolder;

import app.scm.ScmTracker;
import app.aspect.core.AntiFastClick;

import router.SchemeRouter;

import app.util3.ScreenUtil;

@TangramCellParam("OpsImage")
public class TangramOpsImageHolder extends TBaseGifHolder<IndexResourceViewModel> implements View.OnClickListener {
    /**
     * The full screen width, with no side margins.
     */
    public static final int cardWidth = ScreenUtil.getScreenWidth();
    public static final int cardHeight = (int) (cardWidth / 5.9166666f);
    public SimpleDraweeView picView;
    public int imageHeight;
    /**
     * Last bound model; it is compared by reference so a repeated bind of the same object does
     * nothing.
     */
    public IndexResourceModuleVO resourceVO;

    public TangramOpsImageHolder(Context context) {
        super(context);
    }

    @Override
    public int getMinHeightPx() {
        return 0;
    }

    @Override
    public int layoutId() {
        return R.layout.item_tangram_ops_image;
    }

    @Override
    public void onBindModelData(@Nullable IndexResourceViewModel item) {
        if (item == null || item.getYxData() == null) {
            return;
        }
        // Returning here skips the image reload and avoids reporting the exposure and frequency
        // again for the same object.
        if (resourceVO == item.getYxData()) {
            return;
        }
        resourceVO = item.getYxData();
        // 根据原图比例 计算展示比例
        int displayHeight = 0;
        try {
            int oriWidth = !TextUtils.isEmpty(resourceVO.width) ? Integer.parseInt(resourceVO.width) : 0;
            int oriHeight = !TextUtils.isEmpty(resourceVO.height) ? Integer.parseInt(resourceVO.height) : 0;
            if (oriWidth > 0 && oriHeight > 0) {
                displayHeight = oriHeight * cardWidth / oriWidth;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        inflatedView.getLayoutParams().width = cardWidth;
        inflatedView.getLayoutParams().height = displayHeight;
        imageHeight = displayHeight;

        // A zero height collapses the view and skips the image load, tracking and frequency
        // report; picView visibility is left unchanged.
        if (imageHeight <= 0) {
            return;
        }
        picView.setVisibility(View.VISIBLE);
        loadImage(picView, resourceVO.picUrl, cardWidth, imageHeight);

        if (resourceVO.nesScmExtra != null) {
            ScmTracker.trackScmEvent(resourceVO.nesScmExtra, true);
        }

        if (resourceVO.frequency != null) {
            // A frequency report is sent only when the model carries a frequency value.
            InfoReportManager.getInstance().reportDataString(resourceVO.frequency);
        }
    }

    @Override
    public void onAsyncViewCreated(View inflatedView) {
        super.onAsyncViewCreated(inflatedView);
        picView = (SimpleDraweeView) inflatedView.findViewById(R.id.sdv_ops_image);
        inflatedView.setOnClickListener(this);
    }

    @AntiFastClick
    @Override
    public void onClick(View v) {
        if (resourceVO == null) {
            return;
        }
        // Routes first, then tracks the click with false, whereas binding tracks with true.
        SchemeRouter.route(getContext(), resourceVO.schemeUrl);
        ScmExtra nesScmExtra = resourceVO.nesScmExtra;
        if (nesScmExtra != null) {
            ScmTracker.trackScmEvent(nesScmExtra, false);
        }
    }
}
