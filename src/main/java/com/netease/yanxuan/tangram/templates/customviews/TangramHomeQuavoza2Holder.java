/*
 * Shows a Tangram "KingkongCell2" cell as a two-row, sideways-scrolling grid of icon-and-title
 * entries over an optional background image. initViews sets up a horizontal two-row
 * GridLayoutManager, binds the slide indicator and fixes the cell height. bindModel copies the
 * module into a new HomeQuavoZaModel and installs a new AdapterImpl for each bind. Each grid item
 * is inflated asynchronously into an empty container, and its ViewHolder holds back any bind
 * request until inflation finishes. Icons ending in ".gif" are loaded with the inherited
 * mImageController. Clicks either go to the inherited mEventListener or open a scheme URL through
 * Router.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.router.Router;
import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import app.util3.ColorUtils2;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;
import com.netease.yanxuan.common.yanxuan.util.image.ImageRequestBuilder;
import com.netease.talnolor.httptask.home.newrecommend.IndexQuavoZaModule;
import com.netease.talnolor.httptask.home.newrecommend.QuavoZaLabel;
import com.netease.yanxuan.module.home.track.HomeExposureTracker;
import com.netease.talnolor.module.home.newrecommend.model.HomeQuavoZaModel;
import com.netease.yanxuan.module.home.newrecommend.presenter.HomePresenterConstants;
import com.netease.yanxuan.module.home.newrecommend.view.RvSlideIndicator;
import app.home.widget.RoundRectDrawable;
import com.netease.yanxuan.module.specialtopic.util.SpecialTopicImageLoader;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.IndexQuavoZaModuleViewModel;
import com.tmall.wireless.tangram.extend.AsyncInflatorHelper;

import java.util.ArrayList;
import java.util.List;

@TangramCellParam(layoutId = R.layout.item_new_home_quavoza_2, value = "KingkongCell2")
public class TangramHomeQuavoza2Holder extends TBaseGifHolder {

    /**
     * Screen width minus the row padding on both sides and four icon margins, split five ways, so
     * five icons and four gaps fill a row; for example width 1080, padding 30 and margin 20 give
     * (1080 - 60 - 80) / 5 = 188.
     */
    private static final int ICON_SIZE = (ScreenUtil.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_2_row_padding) * 2
            - ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_2_icon_margin) * 4) / 5;
    /**
     * Each item carries one margin of its own, so five items span five icons plus five margins.
     */
    private static final int ITEM_WIDTH = ICON_SIZE + ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_2_icon_margin);
    /**
     * Top padding, icon, a 6dp gap, the title's text height and 9dp, stacked vertically.
     */
    private static final int ITEM_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_2_padding_top) + ICON_SIZE
            + ResourceUtil.getDimensionPixelSize(R.dimen.size_6dp) + ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_text_height)
            + ResourceUtil.getDimensionPixelSize(R.dimen.size_9dp);
    /**
     * Two item rows, matching the span count of 2 given to the GridLayoutManager.
     */
    private static final int LIST_HEIGHT = ITEM_HEIGHT * 2;
    /**
     * Used for the cell's height, the background image's load height and getMinHeightPx.
     */
    public static final int VIEW_HEIGHT = LIST_HEIGHT + ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_2_padding_bottom);

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RvSlideIndicator mIndicator;
    private SimpleDraweeView mBackground;
    /**
     * Rebuilt on each successful bindModel; only its two indicator colors are read after that.
     */
    private HomeQuavoZaModel mModel;//数据

    @Override
    protected void onBindModelData(Object model) {
        bindModel((IndexQuavoZaModuleViewModel) model);
    }

    public TangramHomeQuavoza2Holder(@NonNull Context context) {
        super(context);
        setType("KingkongCell2");
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        super.onAsyncViewCreated(view);
        initViews(view);
    }

    public void initViews(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_quavoza);
        // With span count 2 and HORIZONTAL orientation, items fill column by column: item 0 is
        // top-left, item 1 is below it and item 2 starts the second column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mIndicator = (RvSlideIndicator) view.findViewById(R.id.indicator_quavoza);
        mIndicator.setRadius(getResources().getDimensionPixelSize(R.dimen.new_home_quavoza_indicator_radius));
        mIndicator.bindRecyclerView(mRecyclerView);
        mBackground = (SimpleDraweeView) view.findViewById(R.id.view_background);
        // mView is the inherited root view; its height is forced to VIEW_HEIGHT, and layout params
        // are created if it has none yet.
        if (mView.getLayoutParams() != null) {
            mView.getLayoutParams().height = VIEW_HEIGHT;
        } else {
            mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VIEW_HEIGHT));
        }
    }

    protected void bindModel(IndexQuavoZaModuleViewModel model) {
        IndexQuavoZaModule module = model.getYxData();
        // A null module or an empty list returns early and leaves the previous adapter, indicator
        // and background as they were.
        if (module == null || CollectionUtils2.isEmpty(module.quavoZaList)) {
            return;
        }
        HomeQuavoZaModel quavoZaModel = new HomeQuavoZaModel();
        quavoZaModel.backgroundUrl = module.background;
        quavoZaModel.selectedColor = module.selectedColor;
        quavoZaModel.norColor = module.norColor;
        mModel = quavoZaModel;
        List<QuavoZaLabel> tmpList = new ArrayList<>();
        // Copies into a new list, so the adapter does not hold module.quavoZaList itself.
        for (int i = 0; i < module.quavoZaList.size(); i++) {
            tmpList.add(module.quavoZaList.get(i));
        }
        // The whole list is stored as a single page.
        quavoZaModel.pageList = new ArrayList<>();
        quavoZaModel.pageList.add(tmpList);
        // A new adapter on every bind, rather than notifying the old one.
        mAdapter = new AdapterImpl(tmpList);
        mRecyclerView.setAdapter(mAdapter);
        mIndicator.setColor(
                ColorUtils2.parseColor(mModel.selectedColor, ResourceUtil.getColor(R.color.new_home_quavoza_indicator_selected_color)),
                ColorUtils2.parseColor(mModel.norColor, ResourceUtil.getColor(R.color.new_home_quavoza_indicator_nor_color)));
        // Ten items fill two rows of five across the screen, so the indicator is shown only when
        // there is more to scroll: 10 items hide it and 11 show it.
        mIndicator.setVisibility(tmpList.size() <= 10 ? View.GONE : View.VISIBLE);
        mIndicator.refresh();
        if (!TextUtils.isEmpty(quavoZaModel.backgroundUrl)) {
            SpecialTopicImageLoader.load(quavoZaModel.backgroundUrl, mBackground, ScreenUtil.getScreenWidth(), VIEW_HEIGHT);
        } else {
            // Clearing the URI keeps a reused cell from still showing the previous bind's
            // background.
            mBackground.setImageURI((String) null);
            mBackground.setBackgroundColor(ResourceUtil.getColor(R.color.white));
        }
    }

    private class AdapterImpl extends RecyclerView.Adapter<AdapterImpl.ViewHolder> {

        private final List<QuavoZaLabel> mDataList;

        public AdapterImpl(List<QuavoZaLabel> list) {
            mDataList = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
            // The holder is returned at once around an empty, fixed-size container; the real item
            // layout arrives later in onInflateFinished.
            final FrameLayout container = new FrameLayout(parent.getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ITEM_WIDTH, ITEM_HEIGHT);
            container.setLayoutParams(params);
            final ViewHolder viewHolder = new ViewHolder(container);
            AsyncInflatorHelper.from(parent.getContext())
                    .inflate(R.layout.item_new_home_quavoza_2_item, container, new AsyncLayoutInflater.OnInflateFinishedListener() {
                        @Override
                        public void onInflateFinished(View view, int resId, ViewGroup parent) {
                            // Here parent is the container passed to inflate; only after the view
                            // is added can initViews find the title and icon.
                            parent.addView(view);
                            viewHolder.initViews();
                        }
                    });
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.load(position);
        }

        @Override
        public int getItemCount() {
            return mDataList != null ? mDataList.size() : 0;
        }

        private void handleClick(View view, QuavoZaLabel quavoZaLabel) {
            // Type 1 is only forwarded to mEventListener, if one is set; the Router open and click
            // report apply to every other type, and an empty scheme is ignored.
            if (quavoZaLabel.type == 1) {
                if (mEventListener != null) {
                    mEventListener.notifyEvent(HomePresenterConstants.QUAVOZA_CLICK_EVENT, "onClick", view, 0, Integer.valueOf(33), quavoZaLabel);
                }
            } else {
                if (TextUtils.isEmpty(quavoZaLabel.schemeUrl)) {
                    return;
                }
                Router.open(getContext(), quavoZaLabel.schemeUrl);
                HomeExposureTracker.report(quavoZaLabel.getNesScmExtra(), false);
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            SimpleDraweeView mSdvIcon;
            TextView mTvTitle;
            /**
             * mBound stays false until inflation finishes. mPendingIndex keeps the last position
             * asked for before then, or -1 for none; if two binds arrive early, only the later one
             * is kept.
             */
            boolean mBound = false;
            int mPendingIndex = -1;

            public ViewHolder(View itemView) {
                super(itemView);
            }

            public void initViews() {

                mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                mSdvIcon = (SimpleDraweeView) itemView.findViewById(R.id.sdv_icon);
                if (mSdvIcon.getLayoutParams() != null) {
                    mSdvIcon.getLayoutParams().height = ICON_SIZE;
                    mSdvIcon.getLayoutParams().width = ICON_SIZE;
                } else {
                    mSdvIcon.setLayoutParams(new ViewGroup.LayoutParams(ICON_SIZE, ICON_SIZE));
                }
                if (itemView.getLayoutParams() != null) {
                    itemView.getLayoutParams().width = ITEM_WIDTH;
                    itemView.getLayoutParams().height = ITEM_HEIGHT;
                } else {
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(ITEM_WIDTH, ITEM_HEIGHT));
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position comes from the tag set in load, so a recycled holder opens
                        // its current item; before the first load there is no tag and the click is
                        // ignored.
                        if (view.getTag() == null || !(view.getTag() instanceof Integer)) {
                            return;
                        }
                        int pos = (int) view.getTag();
                        // Checks the position against the current list in case the tag is stale.
                        if (pos < 0 || pos >= mDataList.size()) {
                            return;
                        }
                        QuavoZaLabel model = mDataList.get(pos);
                        handleClick(view, model);
                    }
                });
                mBound = true;
                // Runs the bind that arrived before inflation finished, then clears it so it does
                // not run again.
                if (mPendingIndex >= 0) {
                    load(mPendingIndex);
                    mPendingIndex = -1;
                }
            }

            public void load(int position) {
                // Before inflation the title and icon views are null, so the position is only
                // recorded.
                if (!mBound) {
                    mPendingIndex = position;
                    return;
                }
                if (position < 0 || position >= mDataList.size()) {
                    return;
                }
                QuavoZaLabel data = mDataList.get(position);
                String iconUrl = data.picUrl;
                mTvTitle.setText(data.text);
                mTvTitle.setTextColor(ColorUtils2.parseColor(data.textColor, Color.parseColor("#333333")));//默认黑色
                // A null URL skips the GIF check and goes to ImageRequestBuilder.
                if (iconUrl != null && iconUrl.endsWith(".gif")) {
                    ImageLoader.loadGif(mSdvIcon, iconUrl, ICON_SIZE, ICON_SIZE,
                            mImageController);
                } else {
                    new ImageRequestBuilder()
                            .width(ICON_SIZE)
                            .height(ICON_SIZE)
                            .url(iconUrl)
                            .option(0)
                            .into(mSdvIcon);
                }
                // The placeholder is a gray rounded rectangle with a 14dp radius on each corner.
                float radius = getResources().getDimensionPixelSize(R.dimen.size_14dp);
                mSdvIcon.getHierarchy().setPlaceholderImage(new RoundRectDrawable(radius, radius, radius, radius,
                        getResources().getColor(R.color.gray_f4)));
                // Read back by the click listener set up in initViews.
                itemView.setTag(position);
                if (data.getNesScmExtra() != null) {
                    // Reported on every bind, so an item is reported again each time it is
                    // scrolled back into view.
                    HomeExposureTracker.report(data.getNesScmExtra(), true);
                }
            }
        }
    }

    @Override
    public int getMinHeightPx() {
        // The same VIEW_HEIGHT that initViews forces on the root view.
        return VIEW_HEIGHT;
    }
}
