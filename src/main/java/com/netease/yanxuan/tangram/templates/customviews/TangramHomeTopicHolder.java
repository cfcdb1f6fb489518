/*
 * Shows a topic banner cell with an image, title, description and price. On click it passes the
 * topic's scheme URL on and records a click event. Views are looked up once after async inflation.
 * Each bind stores the view model, fills the views through refresh, then records an exposure.
 * Image size and minimum size go through protected getters, so a subclass can resize the card
 * without changing the bind logic.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;
import com.netease.talnolor.httptask.home.recommend.IndexTopicVO3;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import app.home.widget.RoundRectDrawable;
import com.netease.yanxuan.tangram.dataparser.AsyncInflateModelView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.CellEventService;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.TopicViewModel;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.BaseCell;

@TangramCellParam(value = "BannerTopicCell", layoutId = R.layout.item_new_home_topic_item)
public class TangramHomeTopicHolder extends AsyncInflateModelView implements View.OnClickListener {
    /**
     * Image size and fallback cell height, read once from dimension resources.
     */
    private static final int TOPIC_WIDTH;
    private static final int TOPIC_HEIGHT;

    static {
        TOPIC_WIDTH = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_topic_banner_width);
        TOPIC_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_topic_banner_height);
    }

    protected View mRoot;
    protected SimpleDraweeView mSdvTopic;
    protected TextView mTvTitle;
    protected TextView mTvDesc;
    protected TextView mTvPrice;
    protected TopicViewModel topicViewModel;
    private CellEventService cellEventService;
    private int initialPos = 0;
    private int currentPos;

    @Override
    protected void onBindModelData(@Nullable Object data) {
        bindData((TopicViewModel) data);
    }

    public TangramHomeTopicHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        mRoot = view;
        mSdvTopic = mRoot.findViewById(R.id.sdv_topic);
        mTvTitle = mRoot.findViewById(R.id.tv_title);
        mTvDesc = mRoot.findViewById(R.id.tv_desc);
        mTvPrice = mRoot.findViewById(R.id.tv_price);

        mRoot.setOnClickListener(this);

        // The same pixel radius rounds the image's top-left and top-right corners and is passed to
        // the text background drawable. Fresco takes radii in top-left, top-right, bottom-right,
        // bottom-left order.
        float radius = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp);
        mRoot.findViewById(R.id.view_text_bg).setBackground(new RoundRectDrawable(0f, 0f, radius, radius));

        GenericDraweeHierarchy hierarchy = mSdvTopic.getHierarchy();
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setCornersRadii(radius, radius, 0f, 0f);
        hierarchy.setRoundingParams(roundingParams);

        // Sized through the getters, so an overriding subclass changes the layout and the
        // requested image size together.
        mSdvTopic.getLayoutParams().width = getTopicWidth();
        mSdvTopic.getLayoutParams().height = getTopicHeight();
    }

    protected void bindData(@Nullable TopicViewModel topicViewModel) {
        // Records the cell position at bind time.
        initialPos = mCell.pos;
        this.topicViewModel = topicViewModel;
        currentPos = mCell.pos;
        refresh();
        // Exposure is tracked after the views are filled, and only when scm extra data exists.
        if (this.topicViewModel != null && this.topicViewModel.getYxData() != null
                && this.topicViewModel.getYxData().getNesScmExtra() != null) {
            HomeExposureTracker.track(this.topicViewModel.getYxData().getNesScmExtra(), true);
        }
    }

    protected void refresh() {
        // Loads the picture at the size from the getters. It reads the data without null checks,
        // so bindData needs a non-null model with non-null data.
        ImageLoader.load(mSdvTopic, topicViewModel.getYxData().picUrl, getTopicWidth(), getTopicHeight());
        mTvTitle.setText(topicViewModel.getYxData().title);
        mTvDesc.setText(topicViewModel.getYxData().subTitle);
        mTvPrice.setText(topicViewModel.getYxData().priceInfo);
        // Adds 10dp of right padding, converted to pixels, to the holder itself.
        setPadding(0, 0, Style.dp2px(10f), 0);
    }

    protected int getTopicWidth() {
        return TangramHomeTopicHolder.TOPIC_WIDTH;
    }

    protected int getTopicHeight() {
        return TangramHomeTopicHolder.TOPIC_HEIGHT;
    }

    @Override
    public void onClick(View v) {
        // Does nothing before a model is bound or when it has no scheme URL.
        if (topicViewModel == null || TextUtils.isEmpty(topicViewModel.getYxData().schemeUrl)) {
            return;
        }

        com.netease.hearttouch.router.d.x(getContext(), topicViewModel.getYxData().schemeUrl);

        if (topicViewModel.getYxData().getNesScmExtra() != null) {
            HomeExposureTracker.track(topicViewModel.getYxData().getNesScmExtra(), false);
        }
    }


    /**
     * Minimum width and height default to the topic image size. getMinHeightPx goes through
     * getHolderMinHeight, so a subclass override applies there too.
     */
    protected int getHolderMinWidth() {
        return TangramHomeTopicHolder.TOPIC_WIDTH;
    }

    protected int getHolderMinHeight() {
        return TangramHomeTopicHolder.TOPIC_HEIGHT;
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
        // The event service is optional and stays null when the cell has no service manager.
        if (cell.serviceManager != null) {
            cellEventService = cell.serviceManager.getService(CellEventService.class);
        }
    }

    @Override
    public int getMinHeightPx() {
        return getHolderMinHeight();
    }
}
