/*
 * Displays one top-category menu tile sized for two tiles per row. init fixes the picture's size
 * once the view is inflated asynchronously. onBindModelData casts the model, bindModel stores cell
 * and model, and bindData fills title, price info, picture and new-on-shelf tag. bindData also
 * reports an exposure, applies optional rounded corners and sets a picture click listener. That
 * listener reports to the statistics aspect, opens TagActivity and reports a click exposure.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;
import com.netease.talnolor.httptask.home.recommend.IndexManuTagVO2;
import com.netease.yanxuan.module.home.tracker.HomeExposureTracker;
import com.netease.yanxuan.module.home.recommend.activity.TagActivity;
import com.netease.yanxuan.statistics.StatisticsManager;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.IndexManuTagVO2ViewModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@TangramCellParam(layoutId = R.layout.item_tangram_text_top_classify_menu, value = "TextTopClassifyMenu")
public class TangramHomeManuHolder extends AsyncInflateModelView implements ITangramViewLifeCycle {
    /**
     * Screen width minus two yx_margin, two suggest_card_margin_left and one new_home_manu_margin,
     * halved with integer division; e.g. 1080 with margins 30, 20, 20 gives (1080-60-40-20)/2 =
     * 480.
     */
    private static final int PIC_WIDTH = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin) * 2
            - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2 - ResourceUtil.getDimensionPixelSize(R.dimen.new_home_manu_margin)) / 2;
    /**
     * Height keeps a fixed ratio to the width, truncated; 480 gives 356.
     */
    private static final int PIC_HEIGHT = (int) (PIC_WIDTH * 0.74303406f);
    private BaseCell cell;
    private View mRoot;
    private IndexManuTagVO2ViewModel tagModel;

    private SimpleDraweeView picView;
    private TextView mTvTitle;
    private TextView mTvDesc;
    private TextView mTvTag;

    public TangramHomeManuHolder(Context context) {
        super(context);
    }

    @Override
    protected void onBindModelData(YxTangramBaseViewModel model) {
        bindModel((IndexManuTagVO2ViewModel) model);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        mRoot = view;
        init();
    }

    protected void bindModel(IndexManuTagVO2ViewModel tagModel) {
        // Copies the base class's mCell for this holder.
        this.cell = mCell;
        this.tagModel = tagModel;
        // A null model leaves the views showing the previous bind.
        if (this.tagModel == null) {
            return;
        }
        bindData(this.tagModel.getYxData());
    }

    public void init() {
        picView = (SimpleDraweeView) mRoot.findViewById(R.id.sdv_manu_1st);
        // Layout params are changed in place once, so every bind draws at the same size.
        picView.getLayoutParams().width = PIC_WIDTH;
        picView.getLayoutParams().height = PIC_HEIGHT;
        mTvTitle = (TextView) mRoot.findViewById(R.id.tv_title_1st);
        mTvDesc = (TextView) mRoot.findViewById(R.id.tv_desc_1st);
        mTvTag = (TextView) mRoot.findViewById(R.id.tv_tag_1st);
    }

    public void bindData(final IndexManuTagVO2 vo) {
        if (vo == null) {
            return;
        }
        mTvTitle.setText(vo.name);
        mTvDesc.setText(vo.priceInfo);
        picView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImage(picView, vo.picUrl, PIC_WIDTH, PIC_HEIGHT);
        // A new listener replaces the previous one on each bind and captures this vo, so clicks
        // act on the latest data.
        picView.setOnClickListener(new View.OnClickListener() {
            // Each listener instance builds its own join-point description when created.
            private final JoinPoint.StaticPart onClickStaticPart = createOnClickStaticPart();

            private JoinPoint.StaticPart createOnClickStaticPart() {
                // getClass() here is the anonymous listener class, matching the $1 name in the
                // signature below.
                Factory factory = new Factory("TangramHomeManuHolder.java", getClass());
                return factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.netease.yanxuan.tangram.templates.customviews.TangramHomeManuHolder$1",
                                "android.view.View", "v", "", "void"), 93);
            }

            @Override
            public void onClick(View v) {
                // report the click to the statistics aspect before handling it
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                // Reported before navigating, for every click.
                StatisticsManager.aspectOf().trackClick(joinPoint);
                TagActivity.start(getContext(), vo.tagId);
                HomeExposureTracker.track(vo.getNesScmExtra(), false);
            }
        });
        // The tag is shown only for items marked newOnShelf.
        mTvTag.setVisibility(vo.newOnShelf ? View.VISIBLE : View.GONE);
        // true marks an exposure; the click path passes false.
        HomeExposureTracker.track(vo.getNesScmExtra(), true);

        // Needs at least four dp values, converted to px and passed as top-left, top-right,
        // bottom-right, bottom-left; a null array leaves any earlier rounding on the picture.
        int[] roundCorner = vo.getRoundCorner();
        if (roundCorner != null) {
            picView.getHierarchy().setRoundingParams(new RoundingParams()
                    .setCornersRadii(Style.dp2px(roundCorner[0]), Style.dp2px(roundCorner[1]),
                            Style.dp2px(roundCorner[2]), Style.dp2px(roundCorner[3])));

        }
    }

    protected int getHolderMinHeight() {
        return PIC_HEIGHT;
    }

    @Override
    public int getMinHeightPx() {
        // Returns PIC_HEIGHT directly, so overriding getHolderMinHeight does not change this
        // value.
        return PIC_HEIGHT;
    }
}
