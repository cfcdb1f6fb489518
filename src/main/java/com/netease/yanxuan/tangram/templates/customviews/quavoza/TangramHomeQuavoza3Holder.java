/*
 * Shows a two-row grid of icon-and-title labels inside a Tangram card that scrolls sideways, with
 * a slide indicator and a background image or white panel behind it. calculateSize derives every
 * size from the screen width, fitting five columns across. bindViews sets up the grid and
 * indicator and forces the root to totalHeight, so calculateSize must run first or the height is
 * zero. onBindModelData copies labels into a list it shares with the adapter, then creates or
 * refreshes the adapter. Item views inflate asynchronously, so a holder defers binding until its
 * views exist, and clicks go to either a scheme route or the image service.
 */
package com.netease.yanxuan.tangram.templates.customviews.quavoza;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newrecommend.IndexQuavoZaModule;
import com.netease.talnolor.httptask.home.newrecommend.QuavoZaLabel;
import com.netease.talnolor.module.home.newrecommend.model.HomeQuavoZaModel;
import com.netease.yanxuan.module.home.newrecommend.view.RvSlideIndicator;
import com.netease.yanxuan.tangram.domain.bizhelper.TangramBizHelper;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.TBaseGifHolder;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.IndexQuavoZaModuleViewModel;
import com.tmall.wireless.tangram.extend.AsyncInflatorHelper;

import app.aspect.core.AntiFastClick;
import app.util3.CollectionUtils;
import app.home.widget.RoundRectDrawable;
import imageloader.ImageLoadHelper;
import app.imagepipeline.ImageLoader2;
import app.imagepipeline.ImageResizeOptions;
import router.SchemeRouter;
import app.scm.ScmTracker;
import app.tangram.support.TangramStyles;
import app.util.ColorUtils;
import app.util.HwDeviceUtils;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

@TangramCellParam("KingkongCell3")
public class TangramHomeQuavoza3Holder extends TBaseGifHolder<IndexQuavoZaModuleViewModel> {

    /**
     * Left gap added to every grid column except the first, applied by the item decoration in
     * bindViews.
     */
    public static final int ITEM_OFFSET = ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp);
    /**
     * Corner radius passed to the background image load in onBindModelData.
     */
    public static final int BACKGROUND_RADIUS = (int) ResourceUtil.getDimension(R.dimen.size_8dp);
    public RecyclerView quavozaList;
    public RvSlideIndicator indicator;
    public int cellWidth;
    public int itemHeight;
    public int rowHeight;
    public int totalHeight;
    public int itemWidth;
    public SimpleDraweeView backgroundView;
    public AdapterImpl adapter;
    /**
     * The adapter holds this same list object, so clearing and refilling it in onBindModelData
     * changes the adapter's data in place.
     */
    public List<QuavoZaLabel> quavoZaLabels = new ArrayList<>();

    public TangramHomeQuavoza3Holder(@NonNull Context context) {
        super(context);
        setType("KingkongCell3");
    }

    @Override
    public int layoutId() {
        return R.layout.item_new_home_quavoza_3;
    }

    @Override
    public void calculateSize(Context context) {
        super.calculateSize(context);
        //left:size_9dp right:size_9dp margin:size_10dp spacing:size_22dp
        itemWidth = (ScreenUtils2.getScreenWidth(context) - ResourceUtil.getDimensionPixelSize(R.dimen.size_9dp) * 2 -
                ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp) * 2 -
                ResourceUtil.getDimensionPixelSize(R.dimen.size_22dp) * 4) / 5;
        // Worked example on a 1080px screen at density 3: (1080 - 54 - 60 - 264) / 5 = 140 (140.4
        // truncated), so cellWidth = 140 + 54 = 194.
        cellWidth = itemWidth + ResourceUtil.getDimensionPixelSize(R.dimen.size_9dp) * 2;

        // Icon square plus text and spacing below it; with the numbers above, 140 + 24 + 12 + 54 =
        // 230 per item, so rowHeight is 460 and totalHeight 520.
        itemHeight = itemWidth + ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp) + ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp) + ResourceUtil.getDimensionPixelSize(R.dimen.size_18dp);
        // height of both item rows
        rowHeight = itemHeight * 2;
        totalHeight = rowHeight + ResourceUtil.getDimensionPixelSize(R.dimen.size_20dp);
    }

    @Override
    public void onAsyncViewCreated(View view) {
        super.onAsyncViewCreated(view);
        bindViews(view);
    }

    @Override
    public void onScreenSizeChanged() {
        // Rebinds all items so holders pick up the current size fields; on fold screens
        // onBindViewHolder also reapplies their layout params.
        super.onScreenSizeChanged();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void bindViews(@NonNull View itemView) {
        quavozaList = itemView.findViewById(R.id.rv_quavoza);
        // A horizontal grid with span 2 fills each column top then bottom, so positions 0 and 1
        // form column 0, positions 2 and 3 form column 1, and so on.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false);
        quavozaList.setLayoutManager(layoutManager);

        quavozaList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getAdapter() == null) {
                    return;
                }
                int position = parent.getChildAdapterPosition(view);
                // Integer division gives the column: position 5 is column 2 and gets the 4dp
                // offset, while positions 0 and 1 get none. A detached view's position of -1 also
                // divides to 0, so it gets no offset.
                if (position / 2 != 0) {
                    //不是第一列才需要加间距
                    outRect.left = ITEM_OFFSET;
                }
            }
        });

        indicator = itemView.findViewById(R.id.indicator_quavoza);
        indicator.setRadius(getResources().getDimensionPixelSize(R.dimen.new_home_quavoza_indicator_radius));
        // The indicator follows the list's scroll, so it must be bound after the layout manager is
        // set.
        indicator.bindRecyclerView(quavozaList);

        backgroundView = itemView.findViewById(R.id.view_background);

        // Fixes the card height to totalHeight whether or not the inflated root already carries
        // layout params.
        if (asyncView.getLayoutParams() != null) {
            asyncView.getLayoutParams().height = totalHeight;
        } else {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, totalHeight);
            asyncView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onBindModelData(IndexQuavoZaModuleViewModel model) {
        IndexQuavoZaModule data = model.getYxData();

        // With no data or an empty label list the holder keeps whatever it showed before.
        if (data == null || CollectionUtils.isEmpty(data.quavoZaList)) {
            return;
        }

        HomeQuavoZaModel quavoZaData = new HomeQuavoZaModel();
        quavoZaData.backgroundUrl = data.background;
        quavoZaData.selectedColor = data.selectedColor;
        quavoZaData.norColor = data.norColor;

        // Refilling the shared list before notifyDataSetChanged means the adapter reads the new
        // labels when it rebinds.
        quavoZaLabels.clear();
        quavoZaLabels.addAll(data.quavoZaList);
        quavoZaData.pageList = new ArrayList<>();
        quavoZaData.pageList.add(quavoZaLabels);
        // Indicator colors and visibility are set again on every bind. The offset is reset only for
        // a new adapter; later binds keep the list's scroll, which the offset follows.
        if (adapter == null) {
            adapter = new AdapterImpl();
            adapter.setData(quavoZaLabels);
            quavozaList.setAdapter(adapter);
            // Pool and cache sizes apply only when the adapter is first created; later binds reuse
            // them.
            final RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
            recycledViewPool.setMaxRecycledViews(0, 13);
            quavozaList.setRecycledViewPool(recycledViewPool);
            quavozaList.setItemViewCacheSize(11);
            indicator.resetOffset();
        } else {
            adapter.setData(quavoZaLabels);
            adapter.notifyDataSetChanged();
        }

        indicator.setColor(
                ColorUtils.colorOrDefault(quavoZaData.selectedColor, ResourceUtil.getColor(R.color.new_home_quavoza_indicator_selected_color)),
                ColorUtils.colorOrDefault(quavoZaData.norColor, ResourceUtil.getColor(R.color.new_home_quavoza_indicator_nor_color)));
        // Ten labels fill five columns of two rows, which the five-column width from calculateSize
        // fits on screen, so the indicator shows only when the list can scroll.
        indicator.setVisibility(quavoZaLabels.size() <= 10 ? View.GONE : View.VISIBLE);

        // The image is requested at screen width by totalHeight; without a URL a white padded
        // style is used instead.
        if (!TextUtils.isEmpty(quavoZaData.backgroundUrl)) {
            //加载背景图
            ImageLoadHelper.loadWatermarkImageRadius(quavoZaData.backgroundUrl, backgroundView, ScreenUtils2.getScreenWidth(), totalHeight, BACKGROUND_RADIUS);
        } else {
            backgroundView.setBackground(TangramStyles.createPaddingStyle(new int[]{8, 8, 8, 8}, Color.WHITE));
        }
    }

    @Override
    public int getMinHeightPx() {
        // Matches the height forced onto the root view in bindViews.
        return totalHeight;
    }

    @Override
    public boolean shouldResizeOnScreenSizeChanged() {
        return true;
    }

    public class AdapterImpl extends RecyclerView.Adapter<AdapterImpl.ViewHolder> {

        public List<QuavoZaLabel> labels;

        /**
         * Stores the caller's list reference without copying.
         */
        public void setData(List<QuavoZaLabel> labels) {
            this.labels = labels;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An empty FrameLayout sized cellWidth by itemHeight is returned at once; the real
            // item layout is added into it when asynchronous inflation finishes.
            FrameLayout layout = new FrameLayout(parent.getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(cellWidth, itemHeight);
            layout.setLayoutParams(layoutParams);
            ViewHolder holder = new ViewHolder(layout);

            AsyncInflatorHelper.from(parent.getContext()).inflate(R.layout.item_new_home_quavoza_3_item, layout, new AsyncLayoutInflater.OnInflateFinishedListener() {
                @Override
                public void onInflateFinished(@NonNull View view, int resId, ViewGroup parent) {
                    // The parent here is the FrameLayout passed to inflate; init must follow
                    // addView because it looks up views inside itemView.
                    parent.addView(view, new ViewGroup.LayoutParams(cellWidth, itemHeight));
                    holder.init();
                }
            });

            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bind(position);
            if (HwDeviceUtils.INSTANCE.isFoldScreenCurrent()) {
                //折叠屏每次刷新都把宽高参数重新赋值
                holder.refreshLayout();
            }
        }

        @Override
        public int getItemCount() {
            // A null list reports zero items, so a bind before setData shows nothing.
            return labels == null ? 0 : labels.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * bound turns true only in init, after the inflated views exist; pendingPosition of -1
             * means no bind is waiting.
             */
            public boolean bound = false;
            public int pendingPosition = -1;

            public TextView titleView;
            public SimpleDraweeView iconView;

            public ViewHolder(View itemView) {
                super(itemView);

            }

            /**
             * bound is set before refreshLayout and the pending bind, because both return or defer
             * again while it is false.
             */
            public void init() {
                titleView = itemView.findViewById(R.id.tv_title);
                iconView = itemView.findViewById(R.id.sdv_icon);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @AntiFastClick
                    @Override
                    public void onClick(View v) {
                        // The tag is the position written by bind, so a click before the first
                        // bind has no tag and does nothing.
                        if (v.getTag() != null && v.getTag() instanceof Integer) {
                            int position = (int) v.getTag();
                            // Guards against a tag left over from before the label list shrank.
                            if (position < 0 || position >= labels.size()) {
                                return;
                            }

                            QuavoZaLabel labelItem = labels.get(position);
                            onItemClick(v, labelItem);

                        }
                    }
                });
                bound = true;
                refreshLayout();
                if (pendingPosition >= 0) {
                    bind(pendingPosition);
                    pendingPosition = -1;
                }
            }

            /**
             * Makes the icon a square of itemWidth and the outer FrameLayout cellWidth by
             * itemHeight; it returns early before init because iconView is still null.
             */
            public void refreshLayout() {
                if (!bound) {
                    return;
                }
                ViewGroup.LayoutParams iconLayout = iconView.getLayoutParams();
                if (iconLayout == null) {
                    iconLayout = new ViewGroup.LayoutParams(itemWidth, itemWidth);
                }
                iconLayout.height = itemWidth;
                iconLayout.width = itemWidth;
                iconView.setLayoutParams(iconLayout);

                ViewGroup.LayoutParams linearParam = itemView.getLayoutParams();
                if (linearParam == null) {
                    linearParam = new ViewGroup.LayoutParams(cellWidth, itemHeight);
                }
                linearParam.width = cellWidth;
                linearParam.height = itemHeight;

                itemView.setLayoutParams(linearParam);
            }

            public void bind(int position) {
                // Before inflation finishes only the latest requested position is kept, since each
                // call overwrites pendingPosition; init binds it later.
                if (!bound) {
                    pendingPosition = position;
                    return;
                }
                if (position < 0 || position >= labels.size()) {
                    return;
                }
                QuavoZaLabel labelItem = labels.get(position);

                String iconUrl = labelItem.picUrl;
                titleView.setText(labelItem.text);

                // Falls back to a dark gray when the label's color is missing or unusable, and the
                // size is fixed at 12dp regardless of the layout.
                titleView.setTextColor(ColorUtils.colorOrDefault(labelItem.textColor, Color.parseColor("#333333")));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);

                // Loads the icon at itemWidth square with a gray rounded placeholder shown until
                // the image arrives.
                ImageLoader2.with(getContext())
                        .resize(itemWidth, itemWidth)
                        .resizeOptions(ImageResizeOptions.create(itemWidth, itemWidth))
                        .load(iconUrl)
                        .placeholder(new RoundRectDrawable(itemWidth, itemWidth, itemWidth, itemWidth, getResources().getColor(R.color.gray_f4)))
                        .load(iconUrl)
                        .setEnableAnimation(true)
                        .into(iconView);

                // Records the position for the click listener set in init.
                itemView.setTag(Integer.valueOf(position));

                if (labelItem.getNesScmExtra() != null) {
                    // Exposure is tracked with true on every bind, so a rebind of the same item
                    // tracks it again; clicks use false.
                    ScmTracker.trackScmEvent(labelItem.getNesScmExtra(), true); //曝光
                }
            }

        }

        public final void onItemClick(View itemView, QuavoZaLabel labelItem) {
            // Type 1 labels go to the image service's notifyEvent; other types open their scheme
            // URL, and the click is tracked only when that URL is non-empty.
            if (labelItem.type != 1) {
                if (TextUtils.isEmpty(labelItem.schemeUrl)) {
                    return;
                }
                SchemeRouter.open(getContext(), labelItem.schemeUrl);
                ScmTracker.trackScmEvent(labelItem.getNesScmExtra(), false); //点击
            } else {
                if (imageService != null) {
                    imageService.notifyEvent(TangramBizHelper.bizType, "onClick", itemView, 0, 33, labelItem);
                }
            }

        }
    }
}
