/*
 * A fixed-size home-feed card that shows a title and description over either two square product
 * pictures or one banner image that covers the whole card. All sizes are static values worked out
 * once from the screen width and dimension resources. After inflation they are written into the
 * children's layout params, onMeasure forces the card to them, and onLayout places each child by
 * hand. One of the two bind methods fills the text, colours, images and click target, and onClick
 * records a click before opening the stored scheme URL.
 */
package com.netease.yanxuan.module.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.event.ItemEventListener;
import com.netease.hearttouch.router.RouterLauncher;
import com.netease.yanxuan.R;
import app.util3.ColorUtils2;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils;
import com.netease.talnolor.httptask.home.newrecommend.SceneLightShoppingGuideItemVO;
import com.netease.talnolor.httptask.home.recommend.IndexCommonBannerVO;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import com.netease.yanxuan.tangram.statistics.ExposureCallback;

/**
 * 首页推荐—场景/轻购物指南卡片的样式，有2种样式：
 * <p>
 * 第一种（场景轻购物指南）：文案和左右各一个商品图片
 * <p>
 * 第二种（通用banner）：文案和整图banner
 */
public class SuggestSceneGuidView extends FrameLayout implements View.OnClickListener {

    /**
     * Half of what is left of the screen width after two side margins and a one_px gap. For
     * example, a 1080 screen with 30 margins and a 1 gap gives (1080 - 60 - 1) / 2 = 509, since
     * integer division drops the remainder.
     */
    private static final int VIEW_WIDTH = (ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) - ResourceUtil.getDimensionPixelSize(R.dimen.one_px)) / 2;
    /**
     * Square picture side: the card width minus two side insets and the gap between the pictures,
     * split in two. For example, 509 with insets of 20 and a gap of 10 gives (509 - 40 - 10) / 2 =
     * 229.
     */
    private static final int PIC_SIZE = (VIEW_WIDTH - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.suggest_scene_goods_margin_left) - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_scene_goods_margin)) / 2;
    /**
     * Card height is the picture row plus its top and bottom margins, so the banner and the card
     * match that row exactly.
     */
    public static final int VIEW_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_scene_goods_margin_top) + PIC_SIZE + ResourceUtil.getDimensionPixelSize(R.dimen.suggest_scene_goods_margin_bottom);

    /**
     * Read once when the class loads, so the values stay fixed for the life of the process.
     */
    private static final int titleMarginTop = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_scene_title_margin_top);
    private static final int goodsMarginLeft = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_scene_goods_margin_left);
    private static final int goodsMarginTop = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_scene_goods_margin_top);
    private static final int goodsMargin = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_scene_goods_margin);

    private TextView mTvTitle;
    private TextView mTvDesc;

    private SimpleDraweeView goodsPic1;
    private SimpleDraweeView goodsPic2;
    private SimpleDraweeView mSdvBanner;

    private ItemEventListener mListener;
    private int mIndex;
    private JSONObject mExtra;
    private String mSchemeUrl;
    private ExposureCallback statisticsCallback;

    /**
     * Only the XML constructor exists, so the card must come from a layout that contains tv_title,
     * tv_desc, sdv_goods1, sdv_goods2 and sdv_banner.
     */
    public SuggestSceneGuidView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void init() {
        mTvTitle = findViewById(R.id.tv_title);
        mTvDesc = findViewById(R.id.tv_desc);

        goodsPic1 = findViewById(R.id.sdv_goods1);
        goodsPic2 = findViewById(R.id.sdv_goods2);
        // A grey placeholder fills each picture until its image arrives.
        goodsPic1.getHierarchy().setPlaceholderImage(R.color.gray_f4);
        goodsPic2.getHierarchy().setPlaceholderImage(R.color.gray_f4);

        mSdvBanner = findViewById(R.id.sdv_banner);
        // The whole card is the click target, not any single child.
        setOnClickListener(this);

        // Sizes are set right after the lookups so the first measure pass already uses them.
        applyLayoutSizes();
    }

    private void applyLayoutSizes() {
        mTvTitle.getLayoutParams().width = VIEW_WIDTH;
        mTvDesc.getLayoutParams().width = VIEW_WIDTH;
        mSdvBanner.getLayoutParams().width = VIEW_WIDTH;
        mSdvBanner.getLayoutParams().height = VIEW_HEIGHT;
        goodsPic1.getLayoutParams().width = PIC_SIZE;
        goodsPic1.getLayoutParams().height = PIC_SIZE;
        goodsPic2.getLayoutParams().width = PIC_SIZE;
        goodsPic2.getLayoutParams().height = PIC_SIZE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures the children against the sizes set in applyLayoutSizes, and then the
        // card's own size is overridden whatever the parent asked for.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(VIEW_WIDTH, VIEW_HEIGHT);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Title starts titleMarginTop from the top at the left edge, and the description sits
        // directly under it.
        int marginTop = titleMarginTop;
        mTvTitle.layout(0, marginTop, mTvTitle.getMeasuredWidth(), marginTop + mTvTitle.getMeasuredHeight());
        marginTop += mTvTitle.getMeasuredHeight();
        mTvDesc.layout(0, marginTop, mTvDesc.getMeasuredWidth(), marginTop + mTvDesc.getMeasuredHeight());


        // Picture row uses its own top offset, not the text's. The second picture starts after the
        // first plus goodsMargin.
        int goodsLeft = goodsMarginLeft;
        marginTop = goodsMarginTop;
        goodsPic1.layout(goodsLeft, marginTop, goodsLeft + goodsPic1.getMeasuredWidth(), marginTop + goodsPic1.getMeasuredHeight());
        goodsLeft += goodsPic1.getMeasuredWidth() + goodsMargin;
        goodsPic2.layout(goodsLeft, marginTop, goodsLeft + goodsPic2.getMeasuredWidth(), marginTop + goodsPic2.getMeasuredHeight());
        // Banner, when shown, fills the card from its origin at the full fixed size.
        if (mSdvBanner.getVisibility() == VISIBLE) {
            mSdvBanner.layout(0, 0, VIEW_WIDTH, VIEW_HEIGHT);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a target URL a click neither records a statistic nor navigates.
        if (TextUtils.isEmpty(mSchemeUrl)) {
            return;
        }
        // A set callback replaces the default scene-guide click tracking instead of adding to it.
        if (statisticsCallback == null) {
            HomeExposureTracker.trackSceneGuideClick(mIndex, mExtra);
        } else {
            statisticsCallback.onItemClick();
        }
        RouterLauncher.start(getContext(), mSchemeUrl);
    }

    /**
     * picUrlList must hold at least two URLs, because entries 0 and 1 are read with no check.
     */
    public void bindLightShoppingGuide(int index, SceneLightShoppingGuideItemVO sceneVO) {
        this.mIndex = index;
        this.mExtra = sceneVO.extra;
        this.mSchemeUrl = sceneVO.schemeUrl;
        mTvTitle.setText(sceneVO.title);
        mTvDesc.setText(sceneVO.desc);

        goodsPic1.setVisibility(VISIBLE);
        goodsPic2.setVisibility(VISIBLE);
        ImageUtils.ImageLoader.loadImage(goodsPic1,
                sceneVO.picUrlList.get(0),
                PIC_SIZE, PIC_SIZE);
        ImageUtils.ImageLoader.loadImage(goodsPic2,
                sceneVO.picUrlList.get(1),
                PIC_SIZE, PIC_SIZE);

        // Hiding the banner also makes onLayout skip placing it.
        mSdvBanner.setVisibility(GONE);

        // Colours are set on every bind, so a server colour string from an earlier bind does not
        // linger; the resource colour is passed as the default.
        applyTextColor(mTvTitle, sceneVO.titleColor, ResourceUtil.getColor(R.color.yx_text_common));
        applyTextColor(mTvDesc, sceneVO.descColor, ResourceUtil.getColor(R.color.yx_text_desc));
    }

    public void bindCommonBanner(int index, IndexCommonBannerVO banner) {
        this.mIndex = index;
        this.mExtra = banner.extra;
        this.mSchemeUrl = banner.schemeUrl;
        mTvTitle.setText(banner.title);
        mTvDesc.setText(banner.desc);

        // Banner style drops the picture row entirely.
        goodsPic1.setVisibility(GONE);
        goodsPic2.setVisibility(GONE);

        applyTextColor(mTvTitle, banner.titleColor, ResourceUtil.getColor(R.color.yx_text_common));
        applyTextColor(mTvDesc, banner.descColor, ResourceUtil.getColor(R.color.yx_text_desc));

        // An empty picUrl hides the banner and leaves a text-only card.
        if (TextUtils.isEmpty(banner.picUrl)) {
            mSdvBanner.setVisibility(GONE);
        } else {
            mSdvBanner.setVisibility(VISIBLE);
            ImageUtils.ImageLoader.loadImage(mSdvBanner, banner.picUrl, VIEW_WIDTH, VIEW_HEIGHT);
        }
    }


    /**
     * Passes the server colour string and fallback to ColorUtils2.parseColor and applies the
     * result.
     */
    private void applyTextColor(TextView textView, String colorString, int defaultColor) {
        int titleColor = ColorUtils2.parseColor(colorString, defaultColor);
        textView.setTextColor(titleColor);
    }

    public void setItemEventListener(ItemEventListener listener) {
        this.mListener = listener;
    }

    /**
     * When non-null, onClick calls this in place of HomeExposureTracker.
     */
    public void setStatisticsCallback(ExposureCallback statisticsCallback) {
        this.statisticsCallback = statisticsCallback;
    }

    /**
     * Rounding affects only the banner, not the two product pictures.
     */
    public void setRoundingParams(RoundingParams roundingParams) {
        mSdvBanner.getHierarchy().setRoundingParams(roundingParams);
    }

}
