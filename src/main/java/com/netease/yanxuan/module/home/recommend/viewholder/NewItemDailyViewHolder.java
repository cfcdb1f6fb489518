/*
 * Renders a full-width card holding a horizontally scrolling row of goods built from a
 * NewItemDailyVO, plus an optional more button. inflate looks up the views once and creates the
 * GoodsAdapter. refresh then stores the VO and calls initGoodsItems, which joins itemList and
 * weeklyItemList and passes the adapter the index of the last non-weekly item. The adapter uses
 * that index to switch separators, reports bind and click events through the holder's
 * EventNotifier, and opens goods detail on tap. The more button routes to the VO's schemeUrl.
 */
package com.netease.yanxuan.module.home.recommend.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util3.CollectionUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.home.newitem.NewItemDailyVO;
import com.netease.yanxuan.module.commoditylist.CategoryGoodsItemHelper;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;

import app.home.widget.RoundRectDrawable;

import events.EventNotifier;

import text.StringUtils2;

import ui.image.ImageLoadHelper;

import router.SchemeRouter;

import app.scm.NewItemTracker;

import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新品推荐-日品
 */
@ViewHolderParams(params = NewItemDailyViewHolder.Params.class)
public class NewItemDailyViewHolder extends TRecycleViewHolder<NewItemDailyVO> implements View.OnClickListener {

    /**
     * Supplies the layout resource the holder framework inflates for this holder, as referenced by
     * the ViewHolderParams annotation.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_daily_layout;
        }
    }

    /**
     * Resolved once at class load and used as both the width and the height requested for each
     * goods picture.
     */
    public static final int PIC_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.size_100dp);
    private static final float RADIUS = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);

    /**
     * Created in inflate, so refresh must not run before inflate.
     */
    private GoodsAdapter mGoodsAdapter;
    /**
     * Last VO shown. refresh compares it by reference to skip rebinding the same object, and
     * onClick reads its schemeUrl.
     */
    private NewItemDailyVO mNewItemDailyVO;
    private View mBtnMore;

    public NewItemDailyViewHolder(View itemView, Context context, RecyclerView parentView) {
        super(itemView, context, parentView);
    }

    @Override
    public void adjustLayoutParams(View viewRoot) {
        // The cast requires the parent RecyclerView to use a StaggeredGridLayoutManager. Full span
        // lets this card take every column.
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) viewRoot.getLayoutParams();
        lp.setFullSpan(true);
        viewRoot.setLayoutParams(lp);
    }

    @Override
    public void inflate() {
        mBtnMore = view.findViewById(R.id.btn_more_goods);
        SimpleDraweeView backgroundView = view.findViewById(R.id.newdaily_title_layout);
        // Passes RADIUS for two corner values and 0 for the other two, with the newdaily mipmap
        // supplied as the fallback drawable.
        ImageLoadHelper.loadRoundedCornersWithFallback(backgroundView, Uri.parse("res:///2131689995").toString(),
                0, 0,
                RADIUS, RADIUS, 0f, 0f,
                ResourceUtil.getDrawable(R.mipmap.newpage_newdaily_bg));
        RecyclerView goodsListView = view.findViewById(R.id.rv_daily_goods);
        goodsListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter shares this holder's EventNotifier, so goods bind and click events reach the
        // same receiver.
        goodsListView.setAdapter(mGoodsAdapter = new GoodsAdapter(context, listener));
        view.setBackground(new RoundRectDrawable(RADIUS, RADIUS, RADIUS, RADIUS));

        mBtnMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tracking and routing both happen only when a VO is bound and has a non-empty schemeUrl.
        // refresh hides the button in that same case.
        if (mNewItemDailyVO != null && !TextUtils.isEmpty(mNewItemDailyVO.schemeUrl)) {
            NewItemTracker.clickDailyNewItemMore();
            SchemeRouter.route(context, mNewItemDailyVO.schemeUrl);
        }
    }

    @Override
    public void refresh(ItemModel<NewItemDailyVO> model) {
        // A null data model, or the same VO instance as last time, leaves the views untouched. A
        // new instance with equal contents is still rebound.
        if (model.getDataModel() == null || mNewItemDailyVO == model.getDataModel()) {
            return;
        }
        mNewItemDailyVO = model.getDataModel();
        mBtnMore.setVisibility(TextUtils.isEmpty(mNewItemDailyVO.schemeUrl) ? View.GONE : View.VISIBLE);
        initGoodsItems();
    }

    private void initGoodsItems() {
        if (mNewItemDailyVO == null) {
            return;
        }

        List<CategoryItemVO> items = new ArrayList<>();
        // Stays -1 when there is no weekly list, so the adapter receives -2. No position equals
        // -2, so no date separator is shown.
        int lastNotWeeklyItemPosition = -1;
        // Weekly items are shown only after daily ones. With an empty itemList, updateItems is not
        // called and the adapter keeps its previous items.
        if (!CollectionUtils.isEmpty(mNewItemDailyVO.itemList)) {
            items.addAll(mNewItemDailyVO.itemList);
            if (!CollectionUtils.isEmpty(mNewItemDailyVO.weeklyItemList)) {
                // This is the index where weekly items begin. Example: 3 daily and 2 weekly items
                // give 5 entries and lastPosition 2, the last daily item.
                lastNotWeeklyItemPosition = mNewItemDailyVO.itemList.size();
                items.addAll(mNewItemDailyVO.weeklyItemList);
            }
            mGoodsAdapter.updateItems(items, lastNotWeeklyItemPosition - 1);
        }
    }

    public static class GoodsAdapter extends RecyclerView.Adapter<GoodsViewHolder> {
        public final List<CategoryItemVO> items = new ArrayList<>();
        public final Context context;
        public final EventNotifier listener;
        /**
         * Index of the last non-weekly item, or a negative value when no item should carry the
         * date separator.
         */
        public int lastPosition;

        public GoodsAdapter(Context context, EventNotifier listener) {
            this.context = context;
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(@NonNull final GoodsViewHolder holder, int position) {
            final CategoryItemVO categoryItemVO = items.get(position);
            if (categoryItemVO == null) {
                return;
            }
            // The final item shows neither separator. Otherwise the item at lastPosition swaps its
            // top separator for the date separator. With 5 items and lastPosition 2, positions 0,
            // 1 and 3 show the top separator, 2 shows the date separator, and 4 shows none.
            if (position == getItemCount() - 1) {
                holder.topSeparator.setVisibility(View.GONE);
                holder.dateSeparator.setVisibility(View.GONE);
            } else {
                holder.topSeparator.setVisibility(position == lastPosition ?
                        View.GONE : View.VISIBLE);
                holder.dateSeparator.setVisibility(position == lastPosition ?
                        View.VISIBLE : View.GONE);
            }
            ImageLoadHelper.loadWithDefaultQuality(holder.picture, categoryItemVO.primaryPicUrl, PIC_SIZE, PIC_SIZE);

            holder.nameView.setText(categoryItemVO.name);
            // The price is formatted by StringUtils2 and then placed into the
            // gda_commodity_price_format string. originPrice is shown as given.
            holder.currentPriceView.setText(ResourceUtil.getFormattedString(R.string.gda_commodity_price_format, StringUtils2.formatPrice(categoryItemVO.primaryRetailPrice)));
            holder.originPriceView.setText(categoryItemVO.originPrice);

            CategoryGoodsItemHelper.bindGoodsTags(holder.tagView, categoryItemVO);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (GoodsAdapter.this.context != null) {
                        if (GoodsAdapter.this.listener != null) {
                            // Reports code 115 with the 1-based adapter position, read at click
                            // time, and the id narrowed to int, before the detail page opens.
                            GoodsAdapter.this.listener.onEventNotify("onClick"
                                    , null, 0, 115
                                    , holder.getAdapterPosition() + 1, (int) categoryItemVO.id);
                        }
                        GoodsDetailActivity.start(GoodsAdapter.this.context, categoryItemVO.id);
                    }
                }
            });
            // Runs on every bind, so an item scrolled back into view is reported again with code
            // 114, its id and its 1-based position.
            if (listener != null) {
                listener.onEventNotify(""
                        , null, 0, 114
                        , (int) categoryItemVO.id, holder.getAdapterPosition() + 1);
            }
        }

        @NonNull
        @Override
        public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new GoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_daily_goods_layout, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Replaces the whole list and redraws every row. index becomes the lastPosition that
         * onBindViewHolder compares against.
         */
        public void updateItems(List<CategoryItemVO> list, int index) {
            items.clear();
            items.addAll(list);
            this.lastPosition = index;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the child views of item_daily_goods_layout, looked up once per holder so binding needs
     * no lookups.
     */
    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView picture;
        public TextView nameView;
        public TextView currentPriceView;
        public TextView originPriceView;
        public GoodsTagView tagView;
        public View topSeparator;
        public View dateSeparator;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.iv_goods_img);
            nameView = itemView.findViewById(R.id.tv_goods_name);
            currentPriceView = itemView.findViewById(R.id.tv_current_price);
            originPriceView = itemView.findViewById(R.id.tv_origin_price);
            tagView = itemView.findViewById(R.id.sale_tag);
            topSeparator = itemView.findViewById(R.id.item_separator);
            dateSeparator = itemView.findViewById(R.id.date_item_separator);
        }
    }
}
