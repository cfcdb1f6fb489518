/*
 * Home-page topic card on an asynchronously inflated layout. onAsyncViewCreated finds the image
 * and three text views, rounds corners and fixes the image size from getTopicWidth/getTopicHeight.
 * When data arrives, onBindModelData casts it to TopicViewModel, and bindTopic stores it, calls
 * refresh to fill the views, then calls HomeExposureTracker.track with true. A click on the root
 * passes the model's schemeUrl on and calls track with false. Subclasses change the layout only
 * through the size hooks and refresh.
 */
package com.netease.yanxuan.tangram.templates.customviews.topicselected;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils.ImageLoader;
import com.netease.talnolor.httptask.home.recommend.IndexTopicVO3;
import com.netease.yanxuan.module.home.tracking.HomeExposureTracker;
import app.home.widget.RoundRectDrawable;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.GuessLikeService;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.TopicViewModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.BaseCell;

@TangramCellParam(value = "BannerTopicCell", layoutId =  R.layout.item_new_home_topic_item)
public class TangramHomeTopicHolder extends AsyncInflateModelView implements View.OnClickListener {
    /**
     * Fetched in cellInited; stays null when the cell has no service manager.
     */
    private GuessLikeService cellService;
    private static final int TOPIC_WIDTH;
    private static final int TOPIC_HEIGHT;
    protected View mRoot;
    protected SimpleDraweeView mSdvTopic;
    protected TextView mTvTitle;
    protected TextView mTvDesc;
    protected TextView mTvPrice;
    protected TopicViewModel topicModel;
    /**
     * cellPos and boundPos are both copied from mCell.pos on every bind.
     */
    private int cellPos = 0;
    private int boundPos;

    static {
        // Read once at class load and shared by every instance; the default size hooks return
        // these values.
        TOPIC_WIDTH = ResourceUtil.getDimenPx(R.dimen.new_home_topic_banner_width);
        TOPIC_HEIGHT = ResourceUtil.getDimenPx(R.dimen.new_home_topic_banner_height);
    }


    @Override
    protected void onBindModelData(YxTangramBaseViewModel yxTangramBaseViewModel) {
        // A model that is not a TopicViewModel makes this cast throw ClassCastException.
        bindTopic((TopicViewModel) yxTangramBaseViewModel);
    }

    public TangramHomeTopicHolder(Context context) {
        super(context);
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        mRoot = view;
        mSdvTopic = (SimpleDraweeView) mRoot.findViewById(R.id.sdv_topic);
        mTvTitle = (TextView) mRoot.findViewById(R.id.tv_title);
        mTvDesc = (TextView) mRoot.findViewById(R.id.tv_desc);
        mTvPrice = (TextView) mRoot.findViewById(R.id.tv_price);
        mRoot.setOnClickListener(this);
        // One radius is shared by both views: the image gets it on its top-left and top-right
        // corners only (Fresco's order is top-left, top-right, bottom-right, bottom-left). The
        // text background gets a RoundRectDrawable with the radius in its last two arguments.
        final float radius = ResourceUtil.getDimenPx(R.dimen.suggest_radius_8dp);
        mRoot.findViewById(R.id.view_text_bg).setBackground(new RoundRectDrawable(0, 0, radius, radius));
        mSdvTopic.getHierarchy().setRoundingParams(new RoundingParams().setCornersRadii(radius, radius, 0, 0));

        // Sized through the overridable hooks, so a subclass that returns other sizes gets a
        // differently sized image with the same layout file.
        mSdvTopic.getLayoutParams().width = getTopicWidth();
        mSdvTopic.getLayoutParams().height = getTopicHeight();
    }

    protected void bindTopic(final TopicViewModel topic) {
        cellPos = mCell.pos;
        topicModel = topic;
        boundPos = mCell.pos;
        refresh();
        // Tracking is skipped unless the model, its data and its scm extra are all present.
        if (topicModel != null && topicModel.getYxData() != null && topicModel.getYxData().getNesScmExtra() != null) {
            HomeExposureTracker.track(topicModel.getYxData().getNesScmExtra(), true);
        }
    }

    protected void refresh() {
        // The loader is given the same width and height that sized the view in onAsyncViewCreated.
        ImageLoader.load(mSdvTopic, topicModel.getYxData().picUrl, getTopicWidth(), getTopicHeight());
        mTvTitle.setText(topicModel.getYxData().title);
        mTvDesc.setText(topicModel.getYxData().subTitle);
        mTvPrice.setText(topicModel.getYxData().priceInfo);
        // The default card gets a 10dp right padding, converted to pixels by Style.dp2px. The
        // single-topic subclass resets it after calling this method.
        setPadding(0, 0, Style.dp2px(10), 0);
    }

    protected int getTopicWidth() {
        return TOPIC_WIDTH;
    }

    protected int getTopicHeight() {
        return TOPIC_HEIGHT;
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing before a model is bound, or when schemeUrl is empty; TextUtils.isEmpty
        // treats null as empty.
        if (topicModel != null && !TextUtils.isEmpty(topicModel.getYxData().schemeUrl)) {
            com.netease.hearttouch.router.d.u(getContext(), topicModel.getYxData().schemeUrl);
            if (topicModel.getYxData().getNesScmExtra() != null) {
                // Passes false here and true in bindTopic, so the two calls can be told apart.
                HomeExposureTracker.track(topicModel.getYxData().getNesScmExtra(), false);
            }
        }

    }

    protected int getHolderMinWidth() {
        return TOPIC_WIDTH;
    }

    /**
     * By default the minimum size equals the banner image size; subclasses override this to add
     * room.
     */
    protected int getHolderMinHeight() {
        return TOPIC_HEIGHT;
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
        if (cell.serviceManager != null) {
            cellService = cell.serviceManager.getService(GuessLikeService.class);
        }
    }

    @Override
    public int getMinHeightPx() {
        // Delegates to the hook, so a subclass's larger minimum (image plus 62dp for the single
        // topic) is what callers of getMinHeightPx see.
        return getHolderMinHeight();
    }
}
