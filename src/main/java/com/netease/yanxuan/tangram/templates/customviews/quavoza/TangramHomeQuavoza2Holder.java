/*
 * Shows a sideways-scrolling two-row grid of icon-and-title entries over an optional background
 * image, with a slide indicator. All sizes are computed once from the screen width so that five
 * icons fit across a row. bindViewModel copies the module's labels into quavoZaList, which the
 * adapter holds by reference, and it builds the adapter only for a new view model; a repeated bind
 * just notifies it. Each item view is inflated asynchronously into an empty FrameLayout, so a bind
 * that arrives early is kept as a pending position and replayed once the views exist. Clicks on
 * type 1 labels go to the cell's eventHandler, and other labels open their scheme URL through
 * Router.
 */
package com.netease.yanxuan.tangram.templates.customviews.quavoza;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.router.Router;
import util.collection.CollectionUtils2;
import com.netease.yanxuan.R;
import app.util3.ColorUtils2;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;
import core.image.ImageRequestBuilder2;
import com.netease.talnolor.httptask.home.newrecommend.IndexQuavoZaModule;
import com.netease.talnolor.httptask.home.newrecommend.QuavoZaLabel;
import com.netease.talnolor.module.home.newrecommend.model.HomeQuavoZaModel;
import com.netease.yanxuan.module.home.newrecommend.view.RvSlideIndicator;
import com.netease.yanxuan.module.home.statistics.HomeExposureTracker;
import app.home.widget.RoundRectDrawable;
import com.netease.yanxuan.module.specialtopic.util.TopicImageLoader;
import com.netease.yanxuan.tangram.domain.bizhelper.TangramBizHelper;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.TBaseGifHolder;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.IndexQuavoZaModuleViewModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import com.tmall.wireless.tangram.extend.AsyncInflatorHelper;

import java.util.ArrayList;
import java.util.List;

@TangramCellParam(layoutId = R.layout.item_new_home_quavoza_2, value = "KingkongCell2")
public class TangramHomeQuavoza2Holder extends TBaseGifHolder {

    /**
     * Screen width minus both row paddings and four gaps between icons, shared by five icons. For
     * example, with a width of 1080, padding 30 and margin 20: (1080 − 60 − 80) / 5 = 188.
     */
    private static final int ICON_SIZE = (ScreenUtils2.getScreenWidth()
            - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_2_row_padding)
            - 4 * ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_2_icon_margin)) / 5;
    //图片上方padding  图片高度  图片下方padding 6dp  文字高度  下方padding 9dp
    private static final int ITEM_WIDTH = ICON_SIZE + ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_2_icon_margin);
    /**
     * Top padding, icon, 6dp gap, text height and 9dp bottom padding, stacked in the order the
     * comment above lists them.
     */
    private static final int ITEM_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_2_padding_top) + ICON_SIZE + ResourceUtil.getDimensionPixelSize(R.dimen.size_6dp) + ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_text_height) + ResourceUtil.getDimensionPixelSize(R.dimen.size_9dp);
    /**
     * Two rows, matching the two spans of the horizontal grid.
     */
    private static final int LIST_HEIGHT = ITEM_HEIGHT * 2;
    /**
     * Full cell height, used for the root view, the minimum height and the background image
     * request.
     */
    public static final int VIEW_HEIGHT = LIST_HEIGHT + ResourceUtil.getDimensionPixelSize(R.dimen.new_home_quavoza_2_padding_bottom);

    private IndexQuavoZaModuleViewModel viewModel;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView mRecyclerView;
    private RvSlideIndicator mIndicator;//指示条
    private SimpleDraweeView backgroundView;

    /**
     * This same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<QuavoZaLabel> quavoZaList = new ArrayList<>();

    @Override
    protected void onBindModelData(YxTangramBaseViewModel cell) {
        bindViewModel((IndexQuavoZaModuleViewModel) cell);
    }

    public TangramHomeQuavoza2Holder(Context context) {
        super(context);
        setType("KingkongCell2");
    }

    @Override
    protected void onAsyncViewCreated(View view) {
        super.onAsyncViewCreated(view);
        initViews(view);
    }

    public void initViews(View view) {
        mRecyclerView = view.findViewById(R.id.rv_quavoza);
        // Horizontal grid with two spans: items fill each column top then bottom, and the columns
        // scroll sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), 2, GridLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mIndicator = view.findViewById(R.id.indicator_quavoza);
        mIndicator.setRadius(getResources().getDimensionPixelSize(R.dimen.new_home_quavoza_indicator_radius));
        mIndicator.bindRecyclerView(mRecyclerView);

        backgroundView = view.findViewById(R.id.view_background);
        // Forces the cell root to VIEW_HEIGHT, creating layout params when none are set yet.
        if (mView.getLayoutParams() != null) {
            mView.getLayoutParams().height = VIEW_HEIGHT;
        } else {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VIEW_HEIGHT);
            mView.setLayoutParams(lp);
        }
    }

    protected void bindViewModel(IndexQuavoZaModuleViewModel vo) {
        final IndexQuavoZaModule quavoZaModule = vo.getYxData();
        // Missing or empty data returns early and leaves whatever was shown before.
        if (quavoZaModule == null || CollectionUtils2.isEmpty(quavoZaModule.quavoZaList)) {
            return;
        }
        // A different view model drops the adapter so the block below rebuilds it and resets the
        // indicator, and it clears the base class's GIF list.
        if (this.viewModel != vo) {
            this.viewModel = vo;
            mAdapter = null;
            mGifList.clear();
        }
        HomeQuavoZaModel myQuavoZaModule = new HomeQuavoZaModel();
        myQuavoZaModule.backgroundUrl = quavoZaModule.background;
        myQuavoZaModule.selectedColor = quavoZaModule.selectedColor;
        myQuavoZaModule.norColor = quavoZaModule.norColor;

        quavoZaList.clear();
        quavoZaList.addAll(quavoZaModule.quavoZaList);

        // All labels go into a single page.
        myQuavoZaModule.pageList = new ArrayList<>();
        myQuavoZaModule.pageList.add(quavoZaList);

        if (mAdapter == null) {
            mAdapter = new QuavozaAdapter(this.quavoZaList);
            mRecyclerView.setAdapter(mAdapter);

            // A dedicated pool keeps up to 13 recycled holders of view type 0, and 11 more are
            // cached off screen, so scrolling back does not create new holders and restart async
            // inflation.
            RecyclerView.RecycledViewPool mRecycledViewPool = new RecyclerView.RecycledViewPool();
            mRecycledViewPool.setMaxRecycledViews(0, 13);
            mRecyclerView.setRecycledViewPool(mRecycledViewPool);
            mRecyclerView.setItemViewCacheSize(11);

            // Indicator colors come from the module strings, with resource colors passed as the
            // defaults.
            mIndicator.setColor(ColorUtils2.parseColor(myQuavoZaModule.selectedColor, ResourceUtil.getColor(R.color.new_home_quavoza_indicator_selected_color)),
                    ColorUtils2.parseColor(myQuavoZaModule.norColor, ResourceUtil.getColor(R.color.new_home_quavoza_indicator_nor_color)));
            // The indicator shows only with more than 10 labels, which is more than two full
            // columns of five.
            mIndicator.setVisibility(this.quavoZaList.size() > 10 ? View.VISIBLE : View.GONE);
            mIndicator.resetState();
        } else {
            // Same view model: the shared list was refilled in place, so a notify is enough.
            mAdapter.notifyDataSetChanged();
        }

        if (!TextUtils.isEmpty(myQuavoZaModule.backgroundUrl)) {
            TopicImageLoader.loadImage(myQuavoZaModule.backgroundUrl, backgroundView, ScreenUtils2.getScreenWidth(), VIEW_HEIGHT);
        } else {
            // Without a background URL, any earlier image is cleared and a white background is
            // used instead.
            backgroundView.setImageURI((String) null);
            backgroundView.setBackgroundColor(ResourceUtil.getColor(R.color.white));
        }
    }

    @Override
    public int getMinHeightPx() {
        return VIEW_HEIGHT;
    }

    private class QuavozaAdapter extends RecyclerView.Adapter<QuavozaAdapter.QuavozaItemHolder> {
        final List<QuavoZaLabel> mDataList;

        public QuavozaAdapter(List<QuavoZaLabel> list) {
            this.mDataList = list;
        }

        @Override
        public QuavozaItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            // The holder gets a fixed-size empty FrameLayout at once, so the RecyclerView can lay
            // it out before the real item layout finishes inflating.
            final FrameLayout root = new FrameLayout(parent.getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ITEM_WIDTH, ITEM_HEIGHT);
            root.setLayoutParams(params);
            final QuavozaItemHolder itemHolder = new QuavozaItemHolder(root);

            AsyncInflatorHelper.from(parent.getContext()).inflate(R.layout.item_new_home_quavoza_2_item, root, new AsyncLayoutInflater.OnInflateFinishedListener() {
                @Override
                public void onInflateFinished(View view, int i, ViewGroup viewGroup) {
                    // Adds the inflated layout to the placeholder root, then wires up the views,
                    // which may replay a pending bind.
                    viewGroup.addView(view, new ViewGroup.LayoutParams(ITEM_WIDTH, ITEM_HEIGHT));
                    itemHolder.initItemViews();
                }
            });

            return itemHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull QuavozaItemHolder holder, int i) {
            // load may defer the bind if the holder's views are still inflating.
            holder.load(i);
        }

        @Override
        public int getItemCount() {
            return mDataList == null ? 0 : mDataList.size();
        }

        class QuavozaItemHolder extends RecyclerView.ViewHolder {
            TextView mTvTitle;
            SimpleDraweeView mSdvIcon;

            //holder的inflate是异步的，所以添加标记，当初始化view完毕后，检查是否有pending事件
            boolean inflated = false;
            /**
             * -1 means no bind is waiting.
             */
            int pendingPosition = -1;


            public QuavozaItemHolder(View itemView) {
                super(itemView);
            }


            public void initItemViews() {
                mTvTitle = itemView.findViewById(R.id.tv_title);
                mSdvIcon = itemView.findViewById(R.id.sdv_icon);
                if (mSdvIcon.getLayoutParams() != null) {
                    mSdvIcon.getLayoutParams().height = ICON_SIZE;
                    mSdvIcon.getLayoutParams().width = ICON_SIZE;
                } else {
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ICON_SIZE, ICON_SIZE);
                    mSdvIcon.setLayoutParams(lp);
                }
                if (itemView.getLayoutParams() != null) {
                    itemView.getLayoutParams().width = ITEM_WIDTH;
                    itemView.getLayoutParams().height = ITEM_HEIGHT;
                } else {
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ITEM_WIDTH, ITEM_HEIGHT);
                    itemView.setLayoutParams(lp);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position comes from the tag set in load. The bounds check skips
                        // clicks whose position is outside the current list, which may have been
                        // refilled with fewer labels.
                        if (v.getTag() != null && v.getTag() instanceof Integer) {
                            int position = (Integer) v.getTag();
                            if (position >= 0 && position < mDataList.size()) {
                                final QuavoZaLabel label = mDataList.get(position);
                                onLabelClick(v, label);
                            }
                        }
                    }
                });

                // Marked inflated only after the views and click listener are ready. Then the
                // latest bind requested during inflation is replayed once and cleared.
                inflated = true;
                if (pendingPosition >= 0) {
                    load(pendingPosition);
                    pendingPosition = -1;
                }
            }


            public void load(int position) {
                if (!inflated) {
                    // Only the most recent position is kept; earlier pending binds are
                    // overwritten.
                    this.pendingPosition = position;
                    return;
                }

                if (position < 0 || position >= mDataList.size()) {
                    return;
                }

                final QuavoZaLabel label = mDataList.get(position);
                String imageUrl = label.picUrl;

                mTvTitle.setText(label.text);
                // Title color falls back to #333333.
                mTvTitle.setTextColor(ColorUtils2.parseColor(label.textColor, Color.parseColor("#333333")));

                // URLs ending in ".gif" go through the GIF loader with the holder's image
                // controller. All other URLs use a static image request. Both paths show the same
                // gray rounded placeholder.
                if (imageUrl != null && imageUrl.endsWith(".gif")) {
                    ImageLoader.loadGif(this.mSdvIcon, imageUrl, ICON_SIZE, ICON_SIZE, mImageController);
                    this.mSdvIcon.getHierarchy().setPlaceholderImage(new RoundRectDrawable(ICON_SIZE, ICON_SIZE, ICON_SIZE, ICON_SIZE, getResources().getColor(R.color.gray_f4)));
                } else {
                    new ImageRequestBuilder2().width(ICON_SIZE).height(ICON_SIZE)
                            .placeholder(new RoundRectDrawable(ICON_SIZE, ICON_SIZE, ICON_SIZE, ICON_SIZE, getResources().getColor(R.color.gray_f4)))
                            .url(imageUrl)
                            .radius(0)
                            .overlayColor(-1)
                            .into(this.mSdvIcon);
                }

                // Stores the bound position for the click listener, and reports an exposure with
                // true on each bind; clicks report with false.
                this.itemView.setTag(position);
                if (label.getNesScmExtra() != null) {
                    HomeExposureTracker.report(label.getNesScmExtra(), true);
                }
            }
        }


        private void onLabelClick(View v, QuavoZaLabel label) {
            // Type 1 labels are handed to the event handler with the clicked view and label, and
            // nothing happens if no handler is set. Other labels open their scheme URL and report
            // a click, and an empty URL does neither.
            if (label.type != 1) {
                if (TextUtils.isEmpty(label.schemeUrl)) {
                    return;
                }
                Router.open(getContext(), label.schemeUrl);
                HomeExposureTracker.report(label.getNesScmExtra(), false);
            } else {
                if (eventHandler != null) {
                    eventHandler.onEvent(TangramBizHelper.QUAVOZA_EVENT, "onClick", v, 0, 33, label);
                }
            }
        }

    }

}
