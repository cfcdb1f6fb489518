/*
 * Renders a crowdfunding activity entrance cell. The async-inflated root is wired in
 * onAsyncViewCreated: inflate builds CrowdFundViews and sets the click listener. onBindCellData
 * parses the cell's extras JSON into IndexActivityViewModel. refresh then fills title, price,
 * supporter count, progress, image and background, and reports an exposure. A click reports to the
 * statistics aspect, opens schemeUrl through the router and reports a click exposure. GIF pictures
 * go through the inherited listener, so they play only while the cell is bound.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;
import com.netease.talnolor.httptask.home.recommend.IndexActivityEntranceVO;
import com.netease.yanxuan.module.home.tracker.HomeExposureTracker;
import com.netease.yanxuan.module.home.newrecommend.view.ProgressView;
import com.netease.yanxuan.statistics.StatisticsManager;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.IndexActivityViewModel;
import tangram.util.TangramViewHelper;
import com.tmall.wireless.tangram.structure.BaseCell;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 活动入口holder
 */

@TangramCellParam(value = "PromotionCrowdfunding", layoutId = R.layout.view_suggest_crowd_funding)
public class TangramHomeCrowdFundHolder extends TangramBaseGifHolder implements View.OnClickListener {
    /**
     * Join-point description of this class's onClick, built once and reused for every click
     * reported to StatisticsManager.
     */
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART = createOnClickStaticPart();
    /**
     * Used as both sides of the decoded picture size and as the cell's minimum height.
     */
    private static final int ITEM_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_crowd_fund_height);
    private BaseCell cell;
    private View mRoot;

    private IndexActivityEntranceVO entranceVO;
    private CrowdFundViews views;

    /**
     * Describes public void onClick(View v) of this class for the statistics aspect.
     */
    private static JoinPoint.StaticPart createOnClickStaticPart() {
        Factory factory = new Factory("TangramHomeCrowdFundHolder.java", TangramHomeCrowdFundHolder.class);
        return factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.netease.yanxuan.tangram.templates.customviews.TangramHomeCrowdFundHolder",
                        "android.view.View", "v", "", "void"), 97);
    }

    public TangramHomeCrowdFundHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        // refresh dereferences mRoot and views, so it relies on this having run first.
        mRoot = view;
        inflate();
    }

    @Override
    protected void onBindCellData(BaseCell cell) {
        this.cell = cell;
        // Parses the whole extras object.
        IndexActivityViewModel model = JSON.parseObject(cell.extras.toString(), IndexActivityViewModel.class);
        // When parsing yields no model or no yxData, entranceVO keeps its value from an earlier
        // bind.
        if (model != null && model.getYxData() != null) {
            entranceVO = model.getYxData();
        }
        refresh();
    }

    public void inflate() {
        views = new CrowdFundViews(mRoot);
        mRoot.setOnClickListener(this);
    }

    public void refresh() {
        // Nothing is drawn until an entrance has been parsed.
        if (entranceVO == null) {
            return;
        }

        views.bind(entranceVO);
        // Rounded-corner data gives a white tag drawable; otherwise the background is plain white.
        if (entranceVO.getRoundCorners() != null) {
            mRoot.setBackground(TangramViewHelper.buildTagDrawable(entranceVO.getRoundCorners(), Color.WHITE));
        } else {
            mRoot.setBackgroundColor(Color.WHITE);
        }

        // true marks an exposure; onClick passes false for the click.
        HomeExposureTracker.track(entranceVO.getNesScmExtra(), true);
    }

    protected int getHolderMinHeight() {
        return ITEM_HEIGHT;
    }

    @Override
    public void onClick(View v) {
        // report the click to the statistics aspect before handling it
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
        StatisticsManager.aspectOf().trackClick(joinPoint);
        // The click is already reported to statistics even when no entrance is bound.
        if (entranceVO == null) {
            return;
        }

        jump(entranceVO);
        HomeExposureTracker.track(entranceVO.getNesScmExtra(), false);
    }

    private void jump(IndexActivityEntranceVO vo) {
        // A null or empty schemeUrl means no navigation.
        if (TextUtils.isEmpty(vo.schemeUrl)) {
            return;
        }
        com.netease.hearttouch.router.d.u(getContext(), vo.schemeUrl);
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        super.postUnBindView(cell);
        // Only the cell reference is cleared; entranceVO is kept.
        this.cell = null;
    }

    @Override
    public int getMinHeightPx() {
        return ITEM_HEIGHT;
    }

    /**
     * Child views looked up once at inflate and reused on every bind.
     */
    private class CrowdFundViews {
        TextView tvTitle;
        TextView tvPrice;
        TextView tvSupport;
        ProgressView progressView;
        SimpleDraweeView picView;

        CrowdFundViews(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvSupport = (TextView) view.findViewById(R.id.tv_support);
            progressView = (ProgressView) view.findViewById(R.id.sb_progress);
            picView = (SimpleDraweeView) view.findViewById(R.id.sdv_goods);
        }

        void bind(IndexActivityEntranceVO vo) {
            tvTitle.setText(vo.title);
            tvPrice.setText(vo.zhongChouInfo.showRetailPrice);
            tvSupport.setText(vo.zhongChouInfo.supportNum);

            // Caps progress at 100 out of 100, e.g. 135 shows as 100; lower values pass unchanged.
            int progress = Math.min(100, vo.zhongChouInfo.progress);
            progressView.setProgress(progress, 100);

            // The case-sensitive ".gif" suffix selects loadGif with mImageController so the
            // animation registers in the base map; ".GIF" takes the static path.
            if (vo.picUrl.endsWith(".gif")) {
                ImageLoader.loadGif(picView, vo.picUrl, ITEM_HEIGHT, ITEM_HEIGHT, mImageController);
            } else {
                ImageLoader.loadImage(picView, vo.picUrl, ITEM_HEIGHT, ITEM_HEIGHT);
            }
        }
    }
}
